// Stand-in replacement for the unserved cn.buding.common library class JobSet.
package cn.buding.common.rx;

import cn.buding.common.AppContext;
import cn.buding.common.collection.PersistList;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.functions.Action1;

/**
 * Runs jobs in an order. The jobs are named A, B, C ... in the order they were added; in order("A>(B|C|D)")
 * '>' (or '+') runs what follows after what precedes has finished (either way), '|' runs side by side. Jobs the
 * order leaves out, or all jobs when there is no order, run side by side. lifecycle gets the results (in adding
 * order) on the main thread once every job has finished.
 */
public class JobSet {
    private interface Node {
        void run(Runnable done);
    }

    private final List<IJob<?>> mJobs = new ArrayList<>();
    private String mOrder;
    private Action1 mLifecycle;
    private String mText;
    private int mPos;

    public static JobSet newIns() {
        return new JobSet();
    }

    public JobSet add(IJob<?> job) {
        mJobs.add(job);
        return this;
    }

    public JobSet order(String order) {
        mOrder = order;
        return this;
    }

    public JobSet lifecycle(Action1<?> action) {
        mLifecycle = action;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void execute() {
        final PersistList<JobResult> results = new PersistList<>();
        for (int i = 0; i < mJobs.size(); i++) results.add(null);
        BitSet used = new BitSet();
        List<Node> all = new ArrayList<>();
        if (mOrder != null) {
            mText = mOrder.replaceAll("\\s", "");
            mPos = 0;
            all.add(seq(results, used));
        }
        for (int i = 0; i < mJobs.size(); i++) if (!used.get(i)) all.add(leaf(i, results, used));
        par(all).run(() -> {
            if (mLifecycle != null) AppContext.getMainHandler().post(() -> mLifecycle.call(results));
        });
    }

    private Node seq(PersistList<JobResult> results, BitSet used) {
        final List<Node> steps = new ArrayList<>();
        steps.add(parallel(results, used));
        while (mPos < mText.length() && (mText.charAt(mPos) == '>' || mText.charAt(mPos) == '+')) {
            mPos++;
            steps.add(parallel(results, used));
        }
        return done -> runSteps(steps, 0, done);
    }

    private static void runSteps(List<Node> steps, int i, Runnable done) {
        if (i == steps.size()) done.run();
        else steps.get(i).run(() -> runSteps(steps, i + 1, done));
    }

    private Node parallel(PersistList<JobResult> results, BitSet used) {
        List<Node> nodes = new ArrayList<>();
        nodes.add(atom(results, used));
        while (mPos < mText.length() && mText.charAt(mPos) == '|') {
            mPos++;
            nodes.add(atom(results, used));
        }
        return par(nodes);
    }

    private Node atom(PersistList<JobResult> results, BitSet used) {
        if (mPos < mText.length() && mText.charAt(mPos) == '(') {
            mPos++;
            Node n = seq(results, used);
            if (mPos < mText.length() && mText.charAt(mPos) == ')') mPos++;
            return n;
        }
        if (mPos >= mText.length()) throw new IllegalArgumentException("bad job order: " + mOrder);
        int index = mText.charAt(mPos++) - 'A';
        if (index < 0 || index >= mJobs.size() || used.get(index)) return done -> done.run();
        return leaf(index, results, used);
    }

    private Node leaf(final int index, final PersistList<JobResult> results, BitSet used) {
        used.set(index);
        return done -> mJobs.get(index).start(r -> {
            results.set(index, r);
            done.run();
        });
    }

    private static Node par(final List<Node> nodes) {
        return done -> {
            if (nodes.isEmpty()) {
                done.run();
                return;
            }
            AtomicInteger left = new AtomicInteger(nodes.size());
            for (Node n : nodes) n.run(() -> {
                if (left.decrementAndGet() == 0) done.run();
            });
        };
    }
}
