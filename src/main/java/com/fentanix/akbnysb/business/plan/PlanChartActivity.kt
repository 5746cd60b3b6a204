/*
 * Draws a line chart of three execution rates per date, fed by a view model. `initView` styles the
 * chart once, `loadData` asks the view model to load rates, and `observeData` passes every emitted
 * map to `showSurveys`. `showSurveys` turns the map into three series, rounds the Y range and
 * hands each series to `createDataSet`, which reuses the chart's existing sets after the first
 * load. Tapping a point picks a marker layout from the series tag that `showSurveys` stored in
 * each entry.
 */
package com.fentanix.akbnysb.business.plan

import android.content.res.Resources
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import androidx.lifecycle.Observer
import com.common.base.BaseActivity
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.fentanix.akbnysb.R
import app.extension.formatDate
import app.plan.PlanChartViewModel
import app.plan.PlanModule
import com.fentanix.akbnysb.models.ExecutiveSurvey
import com.fentanix.akbnysb.widget.decor.ChartMarkerView
import kotlinx.android.synthetic.main.activity_executive_overview.*
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.android.retainedKodein
import org.kodein.di.generic.instance
import kotlin.math.floor

/** 执行总览图表 */
class PlanChartActivity : BaseActivity(
        R.layout.activity_executive_overview
) , OnChartValueSelectedListener {

    override fun initView(savedInstanceState: Bundle?) {
        setupChart()
    }

    private val parentKodein by closestKodein()

    /**
     * Keeps the scope across activity recreation, copies every binding of the nearest parent scope
     * and adds the plan module's bindings; `viewModel` is resolved from here.
     */
    override val kodein: Kodein by retainedKodein {
        extend(parentKodein, copy = Copy.All)
        import(PlanModule.getModule())
    }

    override fun onNothingSelected() {
    }

    override fun onValueSelected(e: Entry, h: Highlight) {
       // The tag is the series number written in `showSurveys` (0 undo, 1 low, 2 middle); any
       // other tag falls back to the first layout.
       val marker = when(e.data as Int) {
            0 -> ChartMarkerView(this, R.layout.layout_chart_marker_red)
           1 -> ChartMarkerView(this, R.layout.layout_chart_marker_yellow)
           2 -> ChartMarkerView(this, R.layout.layout_chart_marker_green)
           else -> ChartMarkerView(this, R.layout.layout_chart_marker_red)
       }
        // Scales a -6 unit shift by screen density and adds 0.5, e.g. density 2 gives -11.5 px on
        // both axes.
        val offset = Resources.getSystem().displayMetrics.density * -6f + 0.5f
        marker.setOffset(offset, offset)
        marker.setChartView(chart)
        // A new marker is built on every selection and replaces the previous one.
        chart.marker = marker
    }

    override fun loadData() {
        viewModel.loadExecutionRates()
    }

    override fun observeData()  {
        // 页面信息状态
        viewModel.executionRates.observe(this, Observer {
            showSurveys(it)
        })
    }

    // 执行率图表
    private fun showSurveys(surveys: Map<String, ExecutiveSurvey>) {
        // An empty map leaves the chart as it is, showing the no-data text on first load.
        if (surveys.isEmpty()) return

        val undoEntries: MutableList<Entry> = mutableListOf()
        val lowEntries: MutableList<Entry> = mutableListOf()
        val middleEntries: MutableList<Entry> = mutableListOf()
        val xValues = arrayOfNulls<String>(surveys.size)
        var maxValue = 0f
        // The X index follows the map's key order, and points sit at i + 0.5, between integer
        // label positions; a missing survey counts as 0 for all three rates.
        surveys.keys.forEachIndexed { i, date ->
            val undoRate = surveys[date]?.undo ?: 0f
            val lowRate = surveys[date]?.low ?: 0f
            val middleRate = surveys[date]?.middle ?: 0f
            if (maxValue < undoRate) maxValue = undoRate
            if (maxValue < lowRate) maxValue = lowRate
            if (maxValue < middleRate) maxValue = middleRate
            undoEntries.add(Entry(i.toFloat() + 0.5f, undoRate, 0))
            lowEntries.add(Entry(i.toFloat() + 0.5f, lowRate, 1))
            middleEntries.add(Entry(i.toFloat() + 0.5f, middleRate, 2))
            xValues[i] = formatDate(date)
        }

        // 保证 Y轴最大值为 50 的倍数
        if (maxValue % 50 != 0f) {
            maxValue = floor(maxValue / 50) * 50 + 50
        }

        chart.axisLeft.axisMinimum = 0f
        chart.axisLeft.axisMaximum = maxValue
        // Five labels, with the count not forced.
        chart.axisLeft.setLabelCount(5, false)

        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // `toInt` truncates toward zero, so 2.5 labels as date 2 and -0.5 as date 0;
                // anything outside the array gets an empty label.
                return if (value > -1 && value < xValues.size) {
                    xValues[value.toInt()] ?: ""
                } else ""
            }
        }

        // Each set index must match the set's position in `dataSets`, because `createDataSet`
        // finds the existing set by that index on later loads.
        val undoSet = createDataSet(chart, 0, "未执行率", undoEntries, 0xFFFF8451.toInt(), 0xFFFF8451.toInt())
        val lowSet = createDataSet(chart, 1,  "低执行率", lowEntries, 0xFF3D82FF.toInt(), 0xFF3D82FF.toInt())
        val middleSet = createDataSet(chart, 2,  "中执行率", middleEntries, 0xFF60E5F6.toInt(), 0xFF60E5F6.toInt())
        val dataSets: MutableList<ILineDataSet> = mutableListOf()
        dataSets.add(undoSet)
        dataSets.add(lowSet)
        dataSets.add(middleSet)

        chart.data = LineData(dataSets)
        chart.data.notifyDataChanged()
        // Scales X by count / 6, e.g. 12 dates give 2x, so about six dates span the view.
        chart.zoom(xValues.size.toFloat() / 6, 1f, 0f, 0f)
        chart.notifyDataSetChanged()
        chart.postInvalidate()

    }

    private fun createDataSet(chart: LineChart, setIndex: Int, title: String, data: List<Entry>, color: Int, circleColor: Int) :LineDataSet{
        // On later loads only the circle color and values change, so the title, line color and
        // styling from the first load stay.
        return if (chart.data != null) {
            val existing = chart.data.getDataSetByIndex(setIndex) as LineDataSet
            existing.setCircleColor(circleColor)
            existing.values = data
            existing
        } else {
            val lineDataSet = LineDataSet(data, title)
            lineDataSet.setDrawValues(false)
            //设置曲线颜色
            lineDataSet.color = color
            lineDataSet.setCircleColor(circleColor)
            lineDataSet.setDrawCircles(false)
            //线宽
            lineDataSet.lineWidth = 1f
            lineDataSet.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            lineDataSet.formSize = 15f
            lineDataSet.valueTextSize = 9f

            lineDataSet.setDrawCircleHole(false) //设置空心园

            lineDataSet.setDrawFilled(true)
            lineDataSet.setDrawHighlightIndicators(false)

            //设置曲线展示为圆滑曲线
            lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            lineDataSet.cubicIntensity = 2f

            lineDataSet.setDrawVerticalHighlightIndicator(true)
            lineDataSet.setDrawCircles(true)

            lineDataSet.circleRadius = 5f
            lineDataSet.circleHoleRadius = 3.5f
            lineDataSet.circleHoleColor = Color.WHITE
            // Value labels drop the fraction, e.g. 37.8 shows as 37.
            lineDataSet.valueFormatter =  object: ValueFormatter(){
                override fun getFormattedValue(value: Float): String {
                    return "${value.toInt()}"
                }
            }
            lineDataSet
        }
    }

    /**
     * Runs from `initView` before any data arrives; dragging stays on while scaling is off, and
     * selections are routed to `onValueSelected`.
     */
    private fun setupChart() {
        with(chart) {
            setTouchEnabled(true)
            setPinchZoom(true)
            setScaleEnabled(false)
            setHardwareAccelerationEnabled(false)
            setDrawGridBackground(false)
            setNoDataText("暂无数据")
            setNoDataTextColor(0xFF343434.toInt())
            setOnChartValueSelectedListener(this@PlanChartActivity)
            setExtraBottomOffset(15f)
            description.isEnabled = false
            legend.isEnabled = false
            setDragEnabled(true)
        }

        with(chart.xAxis) {
            position = XAxis.XAxisPosition.BOTTOM
            granularity = 1f
            axisLineColor = 0xFFF3F3F3.toInt()
            gridColor = 0xFFDCDCDC.toInt()
            textColor = 0xFF525252.toInt()
            textSize = 11f
            gridLineWidth = 0.5f
            // Starting at 0 keeps the first point, at 0.5, away from the left edge.
            axisMinimum = 0f
            yOffset = 10f
            setDrawLabels(true)
        }

        // Only the left axis is shown; `showSurveys` sets its range on each load.
        chart.axisRight.isEnabled = false
        with(chart.axisLeft) {
            setDrawGridLines(false)
            gridColor = 0xFFDCDCDC.toInt()
            textColor = 0xFF8F8F8F.toInt()
            textSize = 11f
            granularity = 1f
            gridLineWidth = 0.5f
            setZeroLineWidth(0.5f)
        }
    }

    /**
     * Resolved lazily from the scope above, when `loadData` or `observeData` first uses it.
     */
    private val viewModel: PlanChartViewModel by instance()

    companion object
}
