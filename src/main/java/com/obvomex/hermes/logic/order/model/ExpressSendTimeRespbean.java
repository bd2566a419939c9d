/*
 * Holds the send-time schedule as a list of days, each with a list of time intervals. The nesting
 * uses static classes that all implement Serializable, so the whole tree can go through Java
 * serialization. Besides the fields in the sample, each interval carries a selection flag that
 * callers can set.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;
import java.util.List;

public class ExpressSendTimeRespbean implements Serializable {

    private List<ExpressSendTimesBean> express_send_times;

    public List<ExpressSendTimesBean> getExpress_send_times() {
        return express_send_times;
    }

    public void setExpress_send_times(List<ExpressSendTimesBean> express_send_times) {
        this.express_send_times = express_send_times;
    }

    public static class ExpressSendTimesBean implements Serializable{
        /**
         * time_intervals : [{"start_time":"9:00","end_time":"11:00"},{"start_time":"11:00","end_time":"13:00"},{"start_time":"13:00","end_time":"15:00"},{"start_time":"15:00","end_time":"17:00"},{"start_time":"17:00","end_time":"19:00"}]
         */

        private String day;
        /**
         * day is a string, and the intervals list starts null until set; an empty list is kept as
         * given.
         */
        private List<TimeIntervalsBean> time_intervals;
        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public List<TimeIntervalsBean> getTime_intervals() {
            return time_intervals;
        }

        public void setTime_intervals(List<TimeIntervalsBean> time_intervals) {
            this.time_intervals = time_intervals;
        }

        /**
         * Interval bounds are strings such as 9:00 and 11:00; compared as text, 11:00 sorts before
         * 9:00, so ordering them needs parsing.
         */
        public static class TimeIntervalsBean implements Serializable{
            /**
             * The flag is not among the keys in the sample below, so it stays false until
             * setSelected is called.
             */
            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            /**
             * start_time : 9:00
             * end_time : 11:00
             */
            private boolean isSelected;
            private String start_time;
            private String end_time;

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }
    }
}
