/*
 * Bundles one goal's label, unit, description, enabled flag, value, count and device goal type,
 * with Lombok generating getters only.
 */
package app.workout;

import com.crrepa.ble.conn.type.CRPGoalsType;

import lombok.Getter;

@Getter
public class GoalDetail {
    private String label;
    private String unit;
    private String description;
    private boolean enabled;
    private float value;
    private int count;
    private CRPGoalsType goalType;

}
