// Stand-in for the LiteOrm enum telling how a primary key is assigned.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /**
     * Lacks LiteOrm's BY_MYSELF.
     */
    AUTO_INCREMENT
}
