package app.home;

import android.os.Bundle;
import android.view.View;

import app.extension.CalendarTimeUtils;

import com.fentanix.akbnysb.business.order.OrderActivity;

import j.z.d.j_2;

import java.util.Calendar;

public final class OrderDoneClick implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Bundle extras = new Bundle();
        Calendar calendar = Calendar.getInstance();
        j_2.a(calendar, "Calendar.getInstance()");
        extras.putSerializable("time_point", CalendarTimeUtils.toTimePoint(calendar));
        extras.putInt("index", 2);
        h.e.a.b.a.a(extras, OrderActivity.class);
    }

    public OrderDoneClick() {
    }

    public static final OrderDoneClick INSTANCE = new OrderDoneClick();
}
