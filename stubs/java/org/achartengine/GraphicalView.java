// Stand-in for AChartEngine's GraphicalView: draws each series' points joined by lines inside the renderer's axis range; no labels, legend or grid.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {
	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	GraphicalView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	/** Test hook: the data the chart shows. */
	public XYMultipleSeriesDataset getDataset() {
		return dataset;
	}

	public void repaint() {
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (renderer.applyBackgroundColor) {
			canvas.drawColor(renderer.backgroundColor);
		}
		int[] m = renderer.margins; // top, left, bottom, right
		float left = m[1], top = m[0];
		float right = getWidth() - m[3], bottom = getHeight() - m[2];
		if (renderer.showAxes) {
			paint.setColor(renderer.axesColor);
			paint.setStrokeWidth(1);
			canvas.drawLine(left, top, left, bottom, paint);
			canvas.drawLine(left, bottom, right, bottom, paint);
		}
		double sx = (right - left) / (renderer.xAxisMax - renderer.xAxisMin);
		double sy = (bottom - top) / (renderer.yAxisMax - renderer.yAxisMin);
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			XYSeries series = dataset.getSeriesAt(s);
			XYSeriesRenderer r = renderer.seriesRenderers.get(s);
			paint.setColor(r.color);
			paint.setStrokeWidth(r.lineWidth);
			float px = 0, py = 0;
			for (int i = 0; i < series.getItemCount(); i++) {
				float x = (float) (left + (series.getX(i) - renderer.xAxisMin) * sx);
				float y = (float) (bottom - (series.getY(i) - renderer.yAxisMin) * sy);
				if (i > 0) {
					canvas.drawLine(px, py, x, y, paint);
				}
				canvas.drawCircle(x, y, renderer.pointSize, paint);
				px = x;
				py = y;
			}
		}
	}
}
