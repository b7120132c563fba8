package map.point

/**
 * The map's filter: every point, or one group of point types. The groups follow the chips' order
 * (ChipGroupSelectionListener), and MapPointViewModel takes each group's types by its ordinal: all
 * (1, 2, 4, 6, 7, 9), the SUBE points (1, 7, 9), the 24-hour top-ups (2, 7), car sharing (4) and
 * the Transphoner points (6, 7).
 */
enum class PointGroupType { ALL_POINTS, TASK_POINTS, OPERATION_POINTS, ACQUIRE_POINTS, CHARGE_POINTS }
