package com.dravelio.ring.common.component.segmentedbar.formatter;

import java.util.List;

/**
 * The stages of one night's sleep as stored in SleepEntity's detail JSON: each with its start and
 * end time ("HH:mm"), its length in minutes and its type (0 awake, 1 light, 2 restful, 3 REM).
 */
public class SleepTimeDistributionModel {
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean {
        private String start;
        private String end;
        private int total;
        private int type;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
