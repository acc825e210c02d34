/*
 * Exercises the annotation-based test harness with sample cases. Two cases pass simple checks, and
 * one sleeps for half a second to act as a slow test. Two more are marked shouldFail: one fails a
 * value check, and the other raises a CRITICAL assertion through a placeholder project.
 */
package com.drarovan.base.testing.dummy;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.testing.AnnotationBasedTest;
import com.drarovan.base.testing.TestCase;
import com.drarovan.base.testing.TestCategories;
import com.drarovan.base.testing.TestClass;

import java.util.ArrayList;
import java.util.List;

@TestClass(category = TestCategories.PLATFORM)
public class DummyAnnotationsTest extends AnnotationBasedTest {

  @TestCase
  public void slowTest() {
    try {
      Thread.sleep(500);
    } catch (InterruptedException e) {
      LOG.error(e);
    }
  }

  @TestCase
  public void testSomething() {
    List<Integer> list = new ArrayList<>();
    int a = 0;
    for (int i = 0; i < 10; ++i)
      list.add(a++);
    
    // The loop adds 0 through 9, so the list holds 10 entries that sum to 45.
    check("list.size()", list.size()).isEqualTo(10);

    int sum = 0;
    for (Integer integer : list)
      sum += integer;

    check("sum", sum).isEqualTo(45);
  }
  
  @TestCase
  public void testAddition() {
    int a = 2;
    int b = 3;
    int c = 5;
    check("2 + 3", c).isEqualTo(a + b);
  }


  @TestCase(shouldFail = true)
  public void testFailing() {
    int a = 2;
    int b = 3;
    int c = 5;
    // 5 is compared with 6 on purpose, so this case must fail, as its shouldFail flag expects.
    check("2 + 3", c).isEqualTo(a + b + 1);
  }
  
  @TestCase(shouldFail = true)
  public void testAssertion() {
    // Passes a false condition at CRITICAL severity; the case is marked shouldFail.
    DUMMY_PROJECT.getAssertionChecker().check("jdoe", AssertionSeverity.CRITICAL, false, "This is a dummy assertion for testing");
  }
 

  private static final JavaProject DUMMY_PROJECT = new JavaProject("dummy") {};
 
}
