// Stand-in replacement for the unserved cn.buding.common library class JobResult.
package cn.buding.common.rx;

public class JobResult {
    private final IJob<?> mJob;
    private final Object mResult;
    private final Throwable mError;

    public JobResult(IJob<?> job, Object result, Throwable error) {
        mJob = job;
        mResult = result;
        mError = error;
    }

    public IJob<?> getJob() {
        return mJob;
    }

    public Object getResult() {
        return mResult;
    }

    public Throwable getError() {
        return mError;
    }

    public boolean isSuccess() {
        return mError == null;
    }

    @Override
    public String toString() {
        return isSuccess() ? "JobResult{" + mResult + "}" : "JobResult{error=" + mError + "}";
    }
}
