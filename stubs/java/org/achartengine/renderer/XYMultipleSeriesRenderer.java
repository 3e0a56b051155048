// Stand-in for AChartEngine's XYMultipleSeriesRenderer: keeps the chart settings it is given; GraphicalView draws with some of them.
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XYMultipleSeriesRenderer {
	public final List<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();
	public final Map<Double, String> xTextLabels = new HashMap<Double, String>();
	public int[] yLabelsColor = new int[1];
	/**
	 * Panning starts off in this stub, while AChartEngine's renderer starts with panning enabled
	 * on both axes.
	 */
	public boolean panX;
	public boolean panY;
	public boolean showCustomTextGrid;
	public int axisTitleTextSize;
	public int chartTitleTextSize;
	public int labelsTextSize;
	public int legendTextSize;
	public boolean showGrid;
	/**
	 * The legend starts hidden in this stub, while AChartEngine shows it unless
	 * setShowLegend(false) is called.
	 */
	public boolean showLegend;
	public int gridColor;
	public boolean showAxes = true;
	public int pointSize = 3;
	public int[] margins = { 20, 30, 10, 20 };
	public int marginsColor;
	public int backgroundColor = Color.BLACK;
	public boolean fitLegend;
	public boolean applyBackgroundColor;
	public String chartTitle;
	public String xTitle;
	public String yTitle;
	public int xLabelsColor;
	public Paint.Align xLabelsAlign;
	public int xLabelsPadding;
	public int yLabelsPadding;
	public Paint.Align yLabelsAlign;
	public int axesColor = Color.LTGRAY;
	public int labelsColor;
	/**
	 * xLabels starts at 0 in this stub, while AChartEngine defaults it to 5.
	 */
	public int xLabels;
	/**
	 * The four axis bounds start at 0 in this stub, while AChartEngine starts them unset and takes
	 * the range from the data until a setter runs.
	 */
	public double xAxisMin;
	public double xAxisMax;
	public double yAxisMin;
	public double yAxisMax;

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		seriesRenderers.add(renderer);
	}

	public void addXTextLabel(double x, String text) {
		xTextLabels.put(x, text);
	}

	public void setYLabelsColor(int scale, int color) {
		yLabelsColor[scale] = color;
	}

	public void setPanEnabled(boolean enabledX, boolean enabledY) {
		panX = enabledX;
		panY = enabledY;
	}

	public void setShowCustomTextGrid(boolean showCustomTextGrid) {
		this.showCustomTextGrid = showCustomTextGrid;
	}

	public void setAxisTitleTextSize(int axisTitleTextSize) {
		this.axisTitleTextSize = axisTitleTextSize;
	}

	public void setChartTitleTextSize(int chartTitleTextSize) {
		this.chartTitleTextSize = chartTitleTextSize;
	}

	public void setLabelsTextSize(int labelsTextSize) {
		this.labelsTextSize = labelsTextSize;
	}

	public void setLegendTextSize(int legendTextSize) {
		this.legendTextSize = legendTextSize;
	}

	public void setShowGrid(boolean showGrid) {
		this.showGrid = showGrid;
	}

	public void setShowLegend(boolean showLegend) {
		this.showLegend = showLegend;
	}

	public void setGridColor(int gridColor) {
		this.gridColor = gridColor;
	}

	public void setShowAxes(boolean showAxes) {
		this.showAxes = showAxes;
	}

	public void setPointSize(int pointSize) {
		this.pointSize = pointSize;
	}

	public void setMargins(int[] margins) {
		this.margins = margins;
	}

	public void setMarginsColor(int marginsColor) {
		this.marginsColor = marginsColor;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setFitLegend(boolean fitLegend) {
		this.fitLegend = fitLegend;
	}

	public void setApplyBackgroundColor(boolean applyBackgroundColor) {
		this.applyBackgroundColor = applyBackgroundColor;
	}

	public void setChartTitle(String chartTitle) {
		this.chartTitle = chartTitle;
	}

	public void setXTitle(String xTitle) {
		this.xTitle = xTitle;
	}

	public void setYTitle(String yTitle) {
		this.yTitle = yTitle;
	}

	public void setXLabelsColor(int xLabelsColor) {
		this.xLabelsColor = xLabelsColor;
	}

	public void setXLabelsAlign(Paint.Align xLabelsAlign) {
		this.xLabelsAlign = xLabelsAlign;
	}

	public void setXLabelsPadding(int xLabelsPadding) {
		this.xLabelsPadding = xLabelsPadding;
	}

	public void setYLabelsPadding(int yLabelsPadding) {
		this.yLabelsPadding = yLabelsPadding;
	}

	public void setYLabelsAlign(Paint.Align yLabelsAlign) {
		this.yLabelsAlign = yLabelsAlign;
	}

	public void setAxesColor(int axesColor) {
		this.axesColor = axesColor;
	}

	public void setLabelsColor(int labelsColor) {
		this.labelsColor = labelsColor;
	}

	public void setXLabels(int xLabels) {
		this.xLabels = xLabels;
	}

	public void setXAxisMin(double xAxisMin) {
		this.xAxisMin = xAxisMin;
	}

	public void setXAxisMax(double xAxisMax) {
		this.xAxisMax = xAxisMax;
	}

	public void setYAxisMin(double yAxisMin) {
		this.yAxisMin = yAxisMin;
	}

	public void setYAxisMax(double yAxisMax) {
		this.yAxisMax = yAxisMax;
	}
}
