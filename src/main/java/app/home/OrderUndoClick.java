/*
 * Click handler for order_undo_ll that opens OrderActivity with index 1 and a time_point for the
 * current moment.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import app.extension.CalendarTimeUtils;

import com.fentanix.akbnysb.business.order.OrderActivity;

import com.blankj.utilcode.util.ActivityUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class OrderUndoClick implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Bundle extras = new Bundle();
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(calendar, "Calendar.getInstance()");
        // CalendarTimeUtils turns the current Calendar into the time point, which is passed as a
        // Serializable extra.
        extras.putSerializable("time_point", CalendarTimeUtils.toTimePoint(calendar));
        extras.putInt("index", 1);
        ActivityUtils.startActivity(extras, OrderActivity.class);
    }

    public OrderUndoClick() {
    }

    public static final OrderUndoClick INSTANCE = new OrderUndoClick();
}
