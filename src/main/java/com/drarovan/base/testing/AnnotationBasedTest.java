package com.drarovan.base.testing;

import com.drarovan.projects.BaseTestFrameworkProject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;

/**
 * A test which runs each method declared in its subclasses that is annotated with {@link TestCase}.
 * <p>
 * Each child {@link AnnotationBasedTest} then represents a single test case.
 */
public class AnnotationBasedTest extends Test {

    /**
     * A method node is named after its test method; the class-level node uses getMethodNodeName().
     */
    @Override
    public String getTestName() {
        if (mMethod != null) {
            return mMethod.getName();
        }
        return getMethodNodeName();
    }

    public Method getMethod() {
        return mMethod;
    }

    /**
     * Returns the name of this node when it is not an actual test case.
     *
     * By default, this method returns the name of the subclass without its package. For example, an instance of a class called GuiItemTest.FooTest returns FooTest.
     */
    protected String getMethodNodeName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void doRun() throws Throwable {
        assert BaseTestFrameworkProject.nick(isTestRunnerThread());

        // A class-level node has no method and runs nothing itself; its work is done by the
        // children listed in listChildren.
        if (mMethod != null) {
            // setup runs outside the try, so if it throws, neither the test method nor tearDown
            // runs.
            setup();

            try {
                // The method is invoked with no arguments, so annotated methods must take no
                // parameters and be accessible from this class.
                mMethod.invoke(this);
            } catch (InvocationTargetException ex) {
                // Unwrapping makes the reported failure the test's own exception rather than the
                // reflection wrapper.
                throw ex.getTargetException();
            } finally {
                tearDown();
            }
        }
    }

    /**
     * Executed before the test method runs.
     * <p>
     * Does nothing by default.
     */
    protected void setup() throws Throwable {
    }

    /**
     * Executed after the test method runs.
     * <p>
     * Does nothing by default.
     */
    protected void tearDown() throws Throwable {
    }

    @Override
    public final boolean isTestNode() {
        // A class-level node always has children (its test methods). A method node has children
        // only when hasChildrenPerTestMethod is overridden to return true.
        return mMethod == null || hasChildrenPerTestMethod();
    }

    @Override
    protected void listChildren(Collection<? super Test> children) throws Throwable {
        if (mMethod != null) {
            listChildrenPerTestMethod(children);
        } else {
            listTestMethods(getClass(), children);
        }
    }

    /**
     * Superclasses are visited first, so inherited test methods are listed before a subclass's
     * own. The order within one class follows getDeclaredMethods, which has no defined order.
     */
    private void listTestMethods(Class<?> c, Collection<? super Test> children) {
        assert BaseTestFrameworkProject.nick(mMethod == null);

        // Recursion stops at this class, so the superclass of c is never null while c is still a
        // subclass.
        if (c == AnnotationBasedTest.class) {
            return;
        }

        Class<?> superclass = c.getSuperclass();
        assert BaseTestFrameworkProject.nick(superclass != null);
        listTestMethods(superclass, children);

        for (Method method : c.getDeclaredMethods()) {
            TestCase testAnnotation = method.getAnnotation(TestCase.class);
            if (testAnnotation != null) {
                try {
                    // If creating the child throws, it is logged and that method is skipped; it is
                    // not reported as a failing test.
                    AnnotationBasedTest child = (AnnotationBasedTest) createChild();
                    child.mMethod = method;
                    // The annotation's settings are copied onto the child, which reports them
                    // through shouldFail, getTimeout, getPhase and shouldRunInParallel.
                    child.mShouldFail = testAnnotation.shouldFail();
                    child.mTimeout = testAnnotation.timeout();
                    child.mPhase = testAnnotation.phase();
                    child.mRunInParallel = testAnnotation.parallel();
                    children.add(child);
                } catch (Throwable e) {
                    LOG.error(e);
                }
            }
        }
    }

    /**
     * Whether this test declares child tests per test method.
     *
     * Subclasses returning true should override {@link #listChildrenPerTestMethod(java.util.Collection)} to list those children.
     */
    protected boolean hasChildrenPerTestMethod() {
        return false;
    }

    /**
     * Lists the child tests of a test method.
     *
     * If {@link #hasChildrenPerTestMethod()} returns false, this method is not expected to be called.
     */
    protected void listChildrenPerTestMethod(Collection<? super Test> tests) throws Throwable {
        assert BaseTestFrameworkProject.nick(hasChildrenPerTestMethod());
    }

    @Override
    public boolean shouldFail() {
        return mShouldFail;
    }

    @Override
    public double getTimeout() {
        return mTimeout;
    }

    @Override
    public int getPhase() {
        return mPhase;
    }

    @Override
    public boolean shouldRunInParallel() {
        return mRunInParallel;
    }

    private Method mMethod = null;
    private boolean mShouldFail;
    private double mTimeout;
    private int mPhase;
    private boolean mRunInParallel;
}
