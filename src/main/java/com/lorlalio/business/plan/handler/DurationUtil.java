package com.lorlalio.business.plan.handler;

import java.util.Date;

/**
 * Durations and constraints of plan nodes, with the constraint types of the scheduling tool:
 * 0 as soon as possible, 1 as late as possible, 2 must start on, 3 must finish on, 4 start no
 * earlier than, 5 start no later than, 6 finish no earlier than, 7 finish no later than.
 */
public final class DurationUtil {

    private DurationUtil() {
    }

    /**
     * The date a constraint of the given type holds the node to: its start for the start
     * constraints, its finish for the finish constraints; none for 0, 1 or no type.
     */
    public static Date getConstraintDate(Date start, Date finish, Integer constraintType) {
        if (constraintType == null) {
            return null;
        }
        switch (constraintType) {
            case 2:
            case 4:
            case 5:
                return start;
            case 3:
            case 6:
            case 7:
                return finish;
            default:
                return null;
        }
    }
}
