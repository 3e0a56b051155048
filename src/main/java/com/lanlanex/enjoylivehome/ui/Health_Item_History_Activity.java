/*
 * Displays a line chart of one health item's measurements between two chosen times. initPresenter
 * reads the item id and name from the intent, seeds the range with the moment five days back and
 * the current time, and calls initList; the reply is regrouped into one value list per curve and
 * passed to initData, which builds the renderer, fixes the axis ranges, labels the x axis and
 * redraws the chart in ly_chart. Start and end are picked with a date dialog followed by a time
 * dialog, chained through handler, and the search icon refetches only when the start precedes the
 * end. datas, resultList, mRenderer and mDataset are shared state rebuilt on each successful
 * reply.
 */
package com.lanlanex.enjoylivehome.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.HealthResultOne;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.HealthResultResponse;
import com.lanlanex.enjoylivehome.util.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 *     历史数据
 */
public class Health_Item_History_Activity extends BaseActivity {

    private Health_Item_History_Activity mInstance;

    @InjectView(R.id.ly_chart)
    LinearLayout ly_chart;

    @InjectView(R.id.tv_start)
    TextView tv_start;

    @InjectView(R.id.tv_end)
    TextView tv_end;

    @InjectView(R.id.iv_search)
    ImageView iv_search;

    @InjectView(R.id.tv_name)
    TextView tv_name;

    GraphicalView view;

    /**
     * 统计图渲染器
     */

    private XYMultipleSeriesRenderer mRenderer;
    /**
     * 标题栏
     */
    private HeaderLayout mTitleBar;

    /**
     * Created once and reused: addXYSeries clears it before adding the series of each new reply.
     */
    private XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();
    /**
     * Measurement-time strings, one per record, used only for the x-axis labels.
     */
    private String[] xValues;


    private int hour;
    private int min;
    private int sec;

    /**
     * Date picked in the last date dialog, shared by both time listeners; month is zero-based, as
     * DatePicker and Calendar both use it.
     */
    private int year,month,day;
    
    private String itemId;

    private String itemName;


    /**
     * Opens a time picker as a separate message after a date is set: what 0 chains to the
     * start-time dialog preset to 08:00, what 1 to the end-time dialog preset to 22:00, both in
     * 24-hour mode.
     */
    public Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    MyTimePickerDialog pikerDialog = new MyTimePickerDialog(mInstance, mTimeListener, 8, 0, true);
                    pikerDialog.show();
                    break;

                case 1:
                    MyTimePickerDialog stoppikerDialog = new MyTimePickerDialog(mInstance, mStopTimeListener, 22, 0, true);
                    stoppikerDialog.show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };


    //每条曲线的数值集合

    private ArrayList<List<String>> resultList;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_history_blood);
        // Kept so the anonymous listeners and handler can reach the activity as a Context and
        // reach its fields.
        mInstance = this;

    }

    @Override
    public void initView() {
        initTitleBar();

    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("历史数据", R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initPresenter() {
        // Both extras are read through getExtras(), so the starting intent must carry a bundle
        // holding id and name.
        itemId = getIntent().getExtras().getString("id");
        itemName = getIntent().getExtras().getString("name");
        tv_start.setText(beforDataTime());
        tv_end.setText(TimeUtils.getCurrentTime());
        tv_name.setText(itemName);
        initList();


    }

    /**
     * Order matters: buildRender needs resultList to make one series renderer per curve,
     * setChartSettings writes into the renderer just built, and initValues labels and draws
     * through it.
     */
    private void initData() {
        mRenderer = buildRender();
        // The visible window is x 0 to 31 and y 0 to 220; with points spaced three apart at x = 1,
        // 4, 7, ..., eleven records fit before panning along x.
        setChartSettings(0, 31, 0, 220);
        initValues();

    }


    private void initValues() {   //初始化数据，配置  值域

        int length = datas.size();
        // With no records the labels are skipped, but initUI still runs and replaces the chart
        // with an empty one.
        if (length > 0) {
            xValues = new String[length];

            for (int i = 0; i < xValues.length; i++) {
                xValues[i] = datas.get(i).getMeasureTime();
            }
            setXLabale();
        }


        initUI();

    }

    //设置Xlabe
    private void setXLabale() {
        // setXLabels(0) turns off the numeric x labels so only the text labels added below show.
        mRenderer.setXLabels(0);
        int length = xValues.length;
        for (int i = 0; i < length; i++) {
            // Each label sits at i * 3 + 1, the same x used for point i in addXYSeries; for a time
            // in yyyy-MM-dd HH:mm:ss form, substring(5, 10) keeps the MM-dd part.
            mRenderer.addXTextLabel(i * 3 + 1, "" + xValues[i].substring(5, 10));
        }
    }

    //将折线添加到 容器
    private void initUI() {
        // Fills mDataset from resultList before the chart view is made, so the new view reads the
        // current series.
        addXYSeries(0);
        view = ChartFactory.getLineChartView(this, mDataset, mRenderer);
        // Removing old views leaves only the chart for the latest query in ly_chart.
        ly_chart.removeAllViews();
        ly_chart.addView(view);


    }

    //设置多曲线渲染器
    private XYMultipleSeriesRenderer buildRender() {
        XYMultipleSeriesRenderer mRenerer = new XYMultipleSeriesRenderer();
        mRenerer.setShowCustomTextGrid(true);
        mRenerer.setAxisTitleTextSize(16);//轴标题字体
        mRenerer.setChartTitleTextSize(20);//图标题字体
        mRenerer.setLabelsTextSize(20);//轴文本字体
        mRenerer.setLegendTextSize(15);//底部说明文字字体
        mRenerer.setShowGrid(true);//是否显示网格
        mRenerer.setShowLegend(true);//显示底部说明
        mRenerer.setGridColor(Color.LTGRAY);
        mRenerer.setShowAxes(true);
        mRenerer.setPointSize(5);

        //边距及颜色
        int[] margins = {60, 60, 60, 60};// 上左下右
        mRenerer.setMargins(margins);
        mRenerer.setMarginsColor(R.color.white);
        mRenerer.setBackgroundColor(getResources().getColor(R.color.gray_dark));
        mRenerer.setPanEnabled(true, false);//X Y 是否可拖动

        mRenerer.setFitLegend(true);
        mRenerer.setApplyBackgroundColor(true);

        //标题设置
        mRenerer.setChartTitle(itemName+"统计图");
        mRenerer.setXTitle("日期");//X轴title
        mRenerer.setYTitle(itemName);//Y轴 Title

        //轴字体颜色
        mRenerer.setXLabelsColor(getResources().getColor(R.color.colorBlue));
        mRenerer.setXLabelsAlign(Paint.Align.CENTER);//居中
        mRenerer.setXLabelsPadding(5);

        mRenerer.setYLabelsColor(0, getResources().getColor(R.color.colorBlue));
        mRenerer.setYLabelsPadding(5);
        mRenerer.setYLabelsAlign(Paint.Align.RIGHT);

        mRenerer.setAxesColor(Color.GRAY);

        mRenerer.setMarginsColor(getResources().getColor(R.color.white));
        mRenerer.setLabelsColor(Color.GRAY);


        int[] resIds = {
                R.color.win_simple_1,
                R.color.win_simple_2,
                R.color.win_simple_3,
                R.color.win_simple_4,
                R.color.win_simple_5,
        };
       
        // One series renderer per curve, added in the same order as the series in addXYSeries, so
        // curve i is drawn in the color from resIds[i].
        for (int i = 0; i < resultList.size(); i++) {
            
                XYSeriesRenderer renderOne = new XYSeriesRenderer();
                renderOne.setColor(getResources().getColor(resIds[i]));
                renderOne.setFillPoints(true);
                renderOne.setPointStyle(PointStyle.CIRCLE);//点的样式
                renderOne.setLineWidth(3);//线条宽度
                mRenerer.addSeriesRenderer(renderOne); //将渲染器，添加到  mRender里

                //设置节点显示值的样式
                renderOne.setDisplayChartValues(true);//是否显示值
                renderOne.setDisplayChartValuesDistance(1);//值在节点上显示的距离
                renderOne.setChartValuesTextSize(16);//值得字体大小
                renderOne.setChartValuesSpacing(5);//值之间的距离
                renderOne.setHighlighted(true);//设置高亮显示


        }


        return mRenerer;
    }

    //设置渲染视图的范围
    private void setChartSettings(double xMin, double xMax, double yMin, double yMax) {

        mRenderer.setXAxisMin(xMin);
        mRenderer.setXAxisMax(xMax);
        mRenderer.setYAxisMin(yMin);
        mRenderer.setYAxisMax(yMax);
    }

    //添加XY点到渲染图 形
    private void addXYSeries(int index) {
        // Clearing first keeps series from an earlier query out of the new chart.
        mDataset.clear();
        for (int i = 0; i < resultList.size(); i++) {
            // Every series title comes from the first record's name array; later records
            // contribute only values.
            XYSeries series = new XYSeries(datas.get(0).getName()[i], index);//创建单条曲线
            List<String> listTemp = resultList.get(i);
            for (int j = 0; j < listTemp.size(); j++) {
                // Example: the third value of a curve (j = 2) is plotted at x = 7, its string
                // parsed as a double.
                series.add(j * 3 + 1, Double.parseDouble(resultList.get(i).get(j)));
            }
            mDataset.addSeries(series);
        }

        // view is null only before the first chart is built; afterwards the old view is repainted,
        // then initUI replaces it.
        if (view != null) {
            view.repaint();//重新绘画
        }
    }

     List<HealthResultOne> datas;

    /**
     * 拉取数据
     */
    private void initList() {
        // The query sends the id from getCurrentPa(), the item id, and the start and end text
        // exactly as shown in tv_start and tv_end.
        MyApplication.getInstance().getMyHttpClient().healthResultData(UrlConsts.REQUEST_SERVER_URL, UrlConsts.PARENT_HEALTH_DATA_OPRATE_CODE, String.valueOf(getCurrentPa().getOldman_id()), itemId, tv_start.getText().toString(), tv_end.getText().toString(), new Callback() {
            @Override
            public void onFailure(Object msg) {

                        // A failed request only shows a toast; the current chart stays.
                        Toast.makeText(mInstance, "服务器连接异常~", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object msg) {
                HealthResultResponse response = (HealthResultResponse) msg;
                if (response.getCode().equals("1")) {
                    datas = response.getResponse();

                    // Regroups the records into one list per curve. Example: records with values
                    // [a1, b1] and [a2, b2] give resultList [[a1, a2], [b1, b2]].
                    resultList = new ArrayList<>();
                    // 无数据时没有曲线
                    if (!datas.isEmpty()) {
                        // The number of curves is the length of the first record's name array.
                        for (int i = 0; i < (datas.get(0).getName()).length; i++) {
                                List<String> list=new ArrayList<>();
                                resultList.add(list);
                        }
                    }
                    for (int i = 0; i < datas.size(); i++) {
                        for (int j = 0; j < datas.get(i).getValue().length; j++) {
                                // Value j of each record is appended to curve j's list, in record
                                // order.
                                resultList.get(j).add(datas.get(i).getValue()[j]);
                        }

                    }
                    initData();
                } else {
                   // Any code other than "1" shows the server's message and leaves the chart
                   // unchanged.
                   showToast(response.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.tv_start})
    public void clickStart() {
        showPicker(0);
    }

    @OnClick({R.id.tv_end})
    public void clickEnd() {
        showPicker(1);
    }

    @OnClick({R.id.iv_search})
    public void clickSearch() {
        int i = compare_date(tv_start.getText().toString(), tv_end.getText().toString());

        // compare_date gives -1 for a start earlier than the end, so only that case refetches;
        // equal times, a later start or unparseable text all give the warning toast.
        if (i == -1) {
            initList();
        } else if (i == 1) {
            showToast("请选择正确的查询时间");
        } else if (i == 0) {
            showToast("请选择正确的查询时间");
        }

    }

    /**
     * Both strings are parsed as yyyy-MM-dd HH:mm:ss and compared by epoch milliseconds. If either
     * fails to parse, the stack trace is printed and the result stays 0, the same as equal times.
     */
    public static int compare_date(String DATE1, String DATE2) {
        int i = 0;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
              i=1;
            } else if (dt1.getTime() < dt2.getTime()) {
                i=-1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return i;
    }

    //显示日期选择器，如果hourTag ==1 选择结束时间，否则选择开始时间
    private void showPicker(int hourTag) {
        DatePickerDialog.OnDateSetListener dateListener = null;
        switch (hourTag) {
            case 0:
                dateListener = mDateSetListener;
                break;
            case 1:
                dateListener = mStopDateSetListener;
                break;
        }
        // The date dialog always opens on today's date, not on the date currently shown in the
        // field.
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); //获取当前年份
        int mMonth = c.get(Calendar.MONTH);//获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
        MyDatePickerDialog dateDialog = new MyDatePickerDialog(mInstance, dateListener, mYear, mMonth, mDay);
        dateDialog.show();

    }

    /**
     * 日期选择对话框，onStop 不调用父类实现
     */
    public class MyDatePickerDialog extends DatePickerDialog {
        public MyDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
            super(context, callBack, year, monthOfYear, dayOfMonth);
        }

        @Override
        protected void onStop() {
        }
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {// 绑定监听器
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            mInstance.year=year;
            mInstance.month=monthOfYear;
            mInstance.day=dayOfMonth;
            // Stores the chosen date in the shared fields, then posts what 0 so the start-time
            // dialog opens after this callback returns.
            handler.sendEmptyMessage(0);

        }
    };

    private TimePickerDialog.OnTimeSetListener mTimeListener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            hour = hourOfDay;
            min = minute;
            final Calendar c = Calendar.getInstance();
            // Seconds are set to 0, and the result is formatted in the same pattern compare_date
            // parses, so the search check can read it.
            c.set(year, month, day, hour, min, 0);
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            String dataString = sdf.format(c.getTime());
            tv_start.setText(dataString);
        }
    };

    private TimePickerDialog.OnTimeSetListener mStopTimeListener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            mInstance.hour = hourOfDay;
            mInstance.min = minute;
            final Calendar c = Calendar.getInstance();
            // Uses the shared date from the last date dialog with the new hour and minute, so the
            // end text joins both picks.
            c.set(year, month, day, hour, min, 0);
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            String dataString = sdf.format(c.getTime());
            tv_end.setText(dataString);

        }
    };

    private DatePickerDialog.OnDateSetListener mStopDateSetListener = new DatePickerDialog.OnDateSetListener() {// 绑定监听器
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            mInstance.year = year;
            mInstance.month = monthOfYear;
            mInstance.day = dayOfMonth;
            // Posts what 1, which opens the end-time dialog preset to 22:00.
            handler.sendEmptyMessage(1);

        }
    };

    /**
     * 获取当前时间往前5天的时间
     */

    public static String beforDataTime() {
        Calendar cal = Calendar.getInstance();//获取当前日期
        // Steps back five calendar days from now, keeping the current time of day; the result
        // seeds tv_start.
        cal.add(Calendar.DAY_OF_MONTH,-5);
        SimpleDateFormat format =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(cal.getTime());
    }

    /**
     * 时间选择对话框，onStop 不调用父类实现
     */
    public class MyTimePickerDialog extends TimePickerDialog {
        public MyTimePickerDialog(Context context, OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView) {
            super(context, callBack, hourOfDay, minute, is24HourView);
        }

        @Override
        protected void onStop() {

        }
    }

}
