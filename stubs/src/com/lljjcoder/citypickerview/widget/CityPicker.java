// Stand-in for citypickerview's com.lljjcoder.citypickerview.widget.CityPicker (0.8/0.9 builder API): a dialog
// with three Android NumberPicker wheels (province, city, district) read from stubs/res/raw/citypicker_data.txt
// (one line per city: province|city|district,district,...); confirm hands the three names to onSelected.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.norlerix.chdc.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityPicker {
    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    private final Builder b;
    // province -> city -> districts, in file order
    private final Map<String, Map<String, String[]>> data = new LinkedHashMap<>();
    private NumberPicker provincePicker, cityPicker, districtPicker;
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        b = builder;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    b.context.getResources().openRawResource(R.raw.citypicker_data), "UTF-8"));
            for (String line; (line = reader.readLine()) != null; ) {
                String[] part = line.split("\\|");
                if (part.length < 3) continue;
                if (!data.containsKey(part[0])) data.put(part[0], new LinkedHashMap<String, String[]>());
                data.get(part[0]).put(part[1], part[2].split(","));
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(b.context);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(b.context);
        bar.setBackgroundColor(Color.parseColor(b.titleBackgroundColor));
        TextView cancel = barText("取消", b.cancelTextColor, 0);
        TextView title = barText(b.title, "#000000", 1);
        TextView confirm = barText("确定", b.confirmTextColor, 0);
        bar.addView(cancel);
        bar.addView(title);
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(b.context);
        provincePicker = wheel(wheels, b.provinceCyclic);
        cityPicker = wheel(wheels, b.cityCyclic);
        districtPicker = wheel(wheels, b.districtCyclic);
        districtPicker.setVisibility(b.onlyShowProvinceAndCity ? View.GONE : View.VISIBLE);
        root.addView(wheels);
        fill(provincePicker, new ArrayList<>(data.keySet()), b.province);
        fillCities(b.city, b.district);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(null, null);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(null);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(selected(provincePicker), selected(cityPicker),
                            b.onlyShowProvinceAndCity ? "" : selected(districtPicker));
                }
            }
        });
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView barText(String text, String color, int weight) {
        TextView view = new TextView(b.context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(b.textSize);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 24, 30, 24);
        view.setLayoutParams(new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private NumberPicker wheel(LinearLayout parent, boolean cyclic) {
        NumberPicker picker = new NumberPicker(b.context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setTag(cyclic);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void fillCities(String city, String district) {
        fill(cityPicker, new ArrayList<>(data.get(selected(provincePicker)).keySet()), city);
        fillDistricts(district);
    }

    private void fillDistricts(String district) {
        String[] districts = data.get(selected(provincePicker)).get(selected(cityPicker));
        List<String> list = new ArrayList<>();
        for (String d : districts) list.add(d);
        fill(districtPicker, list, district);
    }

    private static void fill(NumberPicker picker, List<String> values, String wanted) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.size() - 1);
        picker.setDisplayedValues(values.toArray(new String[0]));
        picker.setValue(Math.max(0, values.indexOf(wanted)));
        picker.setWrapSelectorWheel((Boolean) picker.getTag());
    }

    private static String selected(NumberPicker picker) {
        return picker.getDisplayedValues()[picker.getValue()];
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String title = "选择地区";
        private String titleBackgroundColor = "#E9E9E9";
        private String confirmTextColor = "#000000";
        private String cancelTextColor = "#000000";
        private String province, city, district;
        private boolean provinceCyclic = true, cityCyclic = true, districtCyclic = true;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        // the dialog dims what lies behind it on its own
        public Builder backgroundPop(int color) {
            return this;
        }

        /**
         * In this stub the size reaches only the title bar's texts and the wheels keep
         * NumberPicker's own size, whereas the real picker sizes its wheel items with it.
         */
        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        // NumberPicker keeps the platform's text colour, item count and padding
        public Builder textColor(int color) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
