package click;

import android.view.View;

import com.ixsalia.atexpert.AtexGenerateActivity;

/**
 * Step buttons of AtexGenerateActivity: 0 area, 1 environment, 2 group, 3 gas group and 4
 * temperature show that step's chooser row again and hide its result layout. The flags stay, so a
 * new pick overwrites the step. Any other index goes back.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final AtexGenerateActivity activity;

    public final int index;

    public ViewClickListener(AtexGenerateActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                show(activity.areaRow, activity.areaLayout);
                break;
            case 1:
                show(activity.environmentRow, activity.environmentLayout);
                break;
            case 2:
                show(activity.groupRow, activity.groupLayout);
                break;
            case 3:
                show(activity.gasGroupRow, activity.gasGroupLayout);
                break;
            case 4:
                show(activity.tempRow, activity.tempLayout);
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }

    private static void show(View chooserRow, View resultLayout) {
        chooserRow.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
    }
}
