package com.dravelio.ring.health.sleep;

import java.util.List;

/**
 * The stage segments of one sleep, stored as JSON in SleepEntity.detail: each segment's start and
 * end ("HH:mm"), its length in minutes and its stage type as the ring reports it.
 */
public class SleepTimeDistributionBean {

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
