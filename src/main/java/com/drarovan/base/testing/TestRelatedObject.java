/*
 * Lets helper objects that work for a single Test call the same check, fail, cast, thread-query
 * and waiting methods the test offers, each forwarding its arguments unchanged to the held test
 * and returning its result. A subclass passes its test to the constructor, and every later call
 * goes to that test's own methods, so checks and failures raised here act exactly as if the test
 * had made them itself.
 */
package com.drarovan.base.testing;

import com.drarovan.base.async.WaitingAsyncTaskCompletedListener;
import com.drarovan.base.async.WaitingAsyncTaskResultListener;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import static com.drarovan.projects.BaseTestFrameworkProject.nick;

public abstract class TestRelatedObject<
    TestType extends Test>
{
    /**
     * The test must be non-null, though the assertion only checks this when assertions are
     * enabled; the field is final, so the object serves that one test for its whole life.
     */
    protected TestRelatedObject(TestType test)
    {
        assert nick (test != null);
        
        mTest = test;
    }
    
    public TestType getTest()
    {
        return mTest;
    }
    
    protected void asyncExec(Runnable r)
    {
        mTest.asyncExec (r);
    }
    
    protected void exec(Runnable r)
    {
        mTest.exec (r);
    }
    
    protected <U> U getOpt(Supplier<U> getter)
    {
        return mTest.getOpt (getter);
    }
    
    protected <U> U get(Supplier<U> getter)
    {
        return mTest.get (getter);
    }
    
    /**
     * Each check overload hands back whatever checker the test builds for the value, with or
     * without a name; the two boolean forms further down return nothing.
     */
    protected DoubleChecker check(String name,double value)
    {
        return mTest.check (name, value);
    }
    
    protected DoubleChecker check(double value)
    {
        return mTest.check (value);
    }
    
    protected IntChecker check(String name,int value)
    {
        return mTest.check (name, value);
    }
    
    protected IntChecker check(int value)
    {
        return mTest.check (value);
    }
    
    protected StringChecker check(String name,String value)
    {
        return mTest.check (name, value);
    }
    
    protected StringChecker check(String value)
    {
        return mTest.check (value);
    }
    
    protected ObjectChecker<Object> check(String name,Object object)
    {
        return mTest.check (name, object);
    }
    
    protected ObjectChecker<Object> check(Object object)
    {
        return mTest.check (object);
    }
    
    public FileChecker check(String name,File file)
    {
        return mTest.check (name, file);
    }
    
    public FileChecker check(File file)
    {
        return mTest.check (file);
    }
    
    protected void check(boolean isOk)
    {
        mTest.check (isOk);
    }
    
    protected void check(String name,boolean isOk)
    {
        mTest.check (name, isOk);
    }
    
    protected void fail(Throwable throwable)
    {
        mTest.fail (throwable);
    }
    
    protected void fail(String message)
    {
        mTest.fail (message);
    }
    
    protected void fail(String message,Throwable throwable)
    {
        mTest.fail (message, throwable);
    }
    
    /**
     * The result, and any exception for a wrong type, come from the test's own cast; nothing is
     * checked here.
     */
    protected <U> U cast(Object object,Class<U> type)
    {
        return mTest.cast (object, type);
    }
    
    protected boolean isEventDispatchThread()
    {
        return mTest.isEventDispatchThread ();
    }
    
    protected boolean isTestRunnerThread()
    {
        return mTest.isTestRunnerThread ();
    }
    
    /**
     * The test decides how a timeout or an interruption is handled; the two waitForAsyncTask forms
     * below also pass on any Exception it throws.
     */
    protected void waitForLatch(String message,CountDownLatch latch,long timeout,TimeUnit timeoutUnit) 
    {
        mTest.waitForLatch(message, latch, timeout, timeoutUnit);
    }
    
    public void waitForAsyncTask(String message,WaitingAsyncTaskCompletedListener asyncTask, long timeout, TimeUnit timeoutUnit)
        throws Exception
    {
        mTest.waitForAsyncTask(message, asyncTask, timeout, timeoutUnit);
    }
    
    public <T> T waitForAsyncTask(String message,WaitingAsyncTaskResultListener<T> asyncTask, long timeout, TimeUnit timeoutUnit)
        throws Exception
    {
        return mTest.waitForAsyncTask(message, asyncTask, timeout, timeoutUnit);
    }
    
    /**
     * Protected, so subclasses can call the test directly for anything not forwarded here.
     */
    protected final TestType mTest;
}
