// Stand-in for AChartEngine's XYSeriesRenderer: keeps the look of one series; GraphicalView uses its colour and line width.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer {
	public int color = 0xff0000ff;
	public float lineWidth = 1;
	public boolean fillPoints;
	public PointStyle pointStyle;
	public boolean displayChartValues;
	public int displayChartValuesDistance;
	public int chartValuesTextSize;
	public int chartValuesSpacing;
	public boolean highlighted;

	public void setColor(int color) {
		this.color = color;
	}

	/**
	 * Takes an int here, while AChartEngine's XYSeriesRenderer.setLineWidth takes a float, so
	 * fractional widths cannot be passed through this stub.
	 */
	public void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
	}

	public void setFillPoints(boolean fillPoints) {
		this.fillPoints = fillPoints;
	}

	public void setPointStyle(PointStyle pointStyle) {
		this.pointStyle = pointStyle;
	}

	public void setDisplayChartValues(boolean displayChartValues) {
		this.displayChartValues = displayChartValues;
	}

	public void setDisplayChartValuesDistance(int displayChartValuesDistance) {
		this.displayChartValuesDistance = displayChartValuesDistance;
	}

	public void setChartValuesTextSize(int chartValuesTextSize) {
		this.chartValuesTextSize = chartValuesTextSize;
	}

	public void setChartValuesSpacing(int chartValuesSpacing) {
		this.chartValuesSpacing = chartValuesSpacing;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}
}
