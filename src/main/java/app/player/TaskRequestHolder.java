/*
 * Factory that wraps a TaskRequest, built from the stored user id and token, in a task from
 * Tasks.immediate, and reports a fixed type code.
 */
package app.player;

import tasks.Tasks;

public final class TaskRequestHolder implements TaskFactory {
    public final String userId;
    public final String token;

    public TaskRequestHolder(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    @Override
    public final Task createTask() {
        // Each call builds a new TaskRequest, so repeated calls give separate requests with the
        // same user id and token.
        return Tasks.immediate(new TaskRequest(userId, token));
    }

    @Override
    public final int getType() {
        return 0x1F;
    }
}
