// Stand-in for Play services' Task, the result of an asynchronous operation.
package com.google.android.gms.tasks;

import completion.FailureCallback;
import completion.SuccessCallback;

import java.util.concurrent.Executor;

public abstract class Task {
    public abstract Task a(Executor executor, SuccessCallback listener);

    public abstract Task b(Executor executor, FailureCallback listener);

    public abstract Exception d();

    public abstract Object e();
}
