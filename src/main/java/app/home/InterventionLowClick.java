/*
 * Click handler for plan_low_ll that opens InterventionVipActivity with index 2 and the previous
 * day as time_date.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import com.fentanix.akbnysb.business.plan.InterventionVipActivity;

import com.blankj.utilcode.util.ActivityUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class InterventionLowClick implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Bundle extras = new Bundle();
        extras.putInt("index", 2);
        Calendar calendar = Calendar.getInstance();
        // Calendar.DATE is field 5, and subtracting one rolls over month ends, so a click on the
        // 1st of March passes the last day of February.
        calendar.add(5, -1);
        Intrinsics.checkExpressionValueIsNotNull(calendar, "Calendar.getInstance().a…-1)\n                    }");
        extras.putSerializable("time_date", calendar.getTime());
        ActivityUtils.startActivity(extras, InterventionVipActivity.class);
    }

    public InterventionLowClick() {
    }

    public static final InterventionLowClick INSTANCE = new InterventionLowClick();
}
