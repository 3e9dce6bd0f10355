package com.dravelio.ring.health.Insights.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a blocking workflow run: the run's data holds the outputs, whose text is the insight.
 */
public class InsightDifyResp {

    @SerializedName("workflow_run_id")
    private String workflowRunId;
    @SerializedName("task_id")
    private String taskId;
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String id;
        private String status;
        private OutputsEntity outputs;

        public OutputsEntity getOutputs() {
            return outputs;
        }

        public static class OutputsEntity {
            private String text;

            public String getText() {
                return text;
            }
        }
    }
}
