// Stand-in for DslTabLayout's DslTabLayoutConfig (not served here): only the members this project calls.
package com.angcyo.tablayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The selection callback of a {@link DslTabLayout}. */
public class DslTabLayoutConfig {

    /** (fromIndex, selectIndexList, reselect, fromUser); fromIndex is -1 for the first selection. */
    private Function4<? super Integer, ? super List<Integer>, ? super Boolean, ? super Boolean, Unit> onSelectIndexChange;

    public Function4<? super Integer, ? super List<Integer>, ? super Boolean, ? super Boolean, Unit> getOnSelectIndexChange() {
        return onSelectIndexChange;
    }

    public void setOnSelectIndexChange(
            Function4<? super Integer, ? super List<Integer>, ? super Boolean, ? super Boolean, Unit> onSelectIndexChange) {
        this.onSelectIndexChange = onSelectIndexChange;
    }
}
