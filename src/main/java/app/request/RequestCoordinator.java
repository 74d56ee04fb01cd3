/*
 * Contract for coordinating Request objects. It decides whether a request may set its image or
 * notify clearing or status changes, reports whether any resource is set, and receives success and
 * failure notices.
 */
package app.request;

public abstract interface RequestCoordinator
        {
            public abstract boolean canSetImage(Request paramRequest);

            public abstract boolean isAnyResourceSet();

            public abstract boolean canNotifyCleared(Request paramRequest);

            public abstract boolean canNotifyStatusChanged(Request paramRequest);

            public abstract void onRequestFailed(Request paramRequest);

            RequestCoordinator getRoot();

            void onRequestSucceeded(Request paramRequest);
        }
