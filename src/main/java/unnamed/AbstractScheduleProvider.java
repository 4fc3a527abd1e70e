/*
 * Scheduler base built with 0; subclasses supply the ColorSpec schedule.
 */
package unnamed;

public abstract class AbstractScheduleProvider extends BaseScheduler {

    public abstract ColorSpec getSchedule();

    public AbstractScheduleProvider() {
        super(0);
    }
}
