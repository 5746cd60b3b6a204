package app.home;

import android.os.Bundle;
import android.view.View;

import com.fentanix.akbnysb.business.plan.InterventionVipActivity;

import j.z.d.j_2;

import java.util.Calendar;

public final class InterventionUndoClick implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Bundle extras = new Bundle();
        extras.putInt("index", 1);
        Calendar calendar = Calendar.getInstance();
        calendar.add(5, -1);
        j_2.a(calendar, "Calendar.getInstance().a…-1)\n                    }");
        extras.putSerializable("time_date", calendar.getTime());
        h.e.a.b.a.a(extras, InterventionVipActivity.class);
    }

    public InterventionUndoClick() {
    }

    public static final InterventionUndoClick INSTANCE = new InterventionUndoClick();
}
