/*
 * Sets a semantic action constant on a Notification.Action.Builder through one static call.
 */
package bidi;

import android.app.Notification;

public final class NotificationActionHelper {

    public static void setSemanticAction(Notification.Action.Builder builder,
                                         @Notification.Action.SemanticAction int semanticAction) {

        builder.setSemanticAction(semanticAction);
    }
}
