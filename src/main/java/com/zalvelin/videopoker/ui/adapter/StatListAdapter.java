/*
 * Supplies list rows for the winning hand types, one row for each WinningValues constant declared
 * after LOSE. Each row shows the type's name, how many times it has been won, and that count as a
 * percentage of all hands played. The counts come from PreferenceUtil, and the hands-played total
 * is read once when the adapter is created.
 */
package com.zalvelin.videopoker.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.util.WinningValues;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class StatListAdapter extends BaseAdapter {
    /**
     * Captured when the adapter is built, so this instance does not see later changes to the saved
     * total.
     */
    int handsPlayed = PreferenceUtil.get().getSavedHandsPlayed();
    List<WinningValues> values = new ArrayList<>();

    public StatListAdapter() {
        for (WinningValues value : WinningValues.values()) {
            // Relies on declaration order: every constant after LOSE is treated as a winning type
            // and gets a row.
            if (value.ordinal() > WinningValues.LOSE.ordinal()) {
                values.add(value);
            }
        }
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public Object getItem(int i) {
        return values.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Reuses the recycled row when the list passes one, and inflates a new row only when it
        // does not.
        if(convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stat_list_element,null);
        }

        TextView statName = convertView.findViewById(R.id.statName);
        TextView statPercentage = convertView.findViewById(R.id.statPercentage);
        TextView statResult = convertView.findViewById(R.id.statResult);

        statName.setText(values.get(i).getNameResId());
        // Example: 25 wins over 200 hands gives "12.50%". With no hands played it shows "0.00%".
        // String.format uses the default locale's decimal separator.
        statPercentage.setText(String.format("%.2f", PreferenceUtil.get().getNumberOfWinningValues(values.get(i)) / (float) Math.max(handsPlayed, 1) * 100) + "%");
        // Shows the raw win count for the same type, read again from PreferenceUtil instead of
        // reusing the value from the percentage.
        statResult.setText(Integer.toString(PreferenceUtil.get().getNumberOfWinningValues(values.get(i))));

        return convertView;
    }
}
