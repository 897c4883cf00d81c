/*
 * Feeds a grid of winning hand types in which each cell shows the type's name and its payout
 * factor, so a factor of 5 appears as "x5". The list is built once in the constructor from the
 * WinningValues constants declared after LOSE, kept in declaration order.
 */
package com.zalvelin.videopoker.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.util.WinningValues;

import java.util.ArrayList;
import java.util.List;

public class WinQuotaAdapter extends BaseAdapter {

    List<WinningValues> values = new ArrayList<>();

    public WinQuotaAdapter() {
        for (WinningValues value : WinningValues.values()) {
            // Every constant after LOSE counts as a winning type, and LOSE and any constant before
            // it are left out.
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
    public WinningValues getItem(int i) {
        return values.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the same id, 0, for every position.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Inflates a cell only when no recycled one is given, and sets the text on either kind.
        if(convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_quota_grid, null);
        }

        TextView name = convertView.findViewById(R.id.name);
        TextView quota = convertView.findViewById(R.id.quota);

        name.setText(values.get(i).getNameResId());
        quota.setText("x" + values.get(i).getFactor());

        return convertView;
    }
}
