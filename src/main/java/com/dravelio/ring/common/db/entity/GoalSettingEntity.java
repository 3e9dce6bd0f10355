package com.dravelio.ring.common.db.entity;

/**
 * A goal setting row; the schema keeps its table.
 * Stored by the generated GoalSettingEntityDao; the column order is the constructor order.
 */
public class GoalSettingEntity {
    private Long id;

    public GoalSettingEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
