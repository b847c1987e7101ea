/*
 * Holds a titled group of weather options. Each option carries display text, a note, a value and a
 * selected flag. WeatherGroupAdapter shows the title and hands the option list to a ChoiceAdapter,
 * which toggles the selected flags in place.
 */
package com.brilator.views.weather;

import android.text.TextUtils;

import java.util.List;

public class WeatherGroup {

    private String title;
    private List<WeatherOption> options;

    public List<WeatherOption> getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public void setOptions(List<WeatherOption> options) {
        this.options = options;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public static class WeatherOption {
        private String text;
        private String note;
        private String value;
        private boolean selected;

        // 构造函数、getters和setters
        public WeatherOption(boolean selected, String text, String value, String note) {
            this.selected = selected;
            this.text = text;
            this.value = value;
            this.note = note;
        }
        public String getValue() {
            // A null or empty value is reported as "0". For example, an option built with value ""
            // returns "0", and one built with "3" returns "3".
            return TextUtils.isEmpty(value) ? "0": value;
        }
        public String getText() {
            return text;
        }
        public String getNote() {
            return note;
        }
        public boolean isSelected() {
            return selected;
        }

        /**
         * Called by ChoiceAdapter on every option when one is tapped, so this flag changes while
         * the group is on screen.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

}
