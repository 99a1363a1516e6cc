/*
 * Reorders TestNG test methods so they run grouped by class name and, within one class, in the
 * order their methods are declared in the class file, which is read through Javassist. intercept
 * copies the incoming list to an array, sorts it with an anonymous comparator and returns the
 * sorted result.
 */
package com.zaldetra.rx.test.framework.listener;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javassist.ClassPool;
import javassist.CtMethod;

import org.testng.IMethodInstance;
import org.testng.IMethodInterceptor;
import org.testng.ITestContext;

public class FileOrderMethodInterceptor implements IMethodInterceptor {
    @Override
    public List<IMethodInstance> intercept(List<IMethodInstance> methods,
                                           ITestContext context) {
        Comparator<IMethodInstance> comparator = new Comparator<IMethodInstance>() {
            @Override
            public int compare(IMethodInstance o1, IMethodInstance o2) {
                int result = 0;
                String o1Name = o1.getMethod().getRealClass().getName();
                String o2Name = o2.getMethod().getRealClass().getName();
                // Classes are ranked by their fully qualified names in plain string order, so
                // "a.B" sorts before "a.C".
                result = o1Name.compareTo(o2Name);
                if (result == 0) {
                    // the class file holds the methods in the order of the source file
                    CtMethod[] realMethods = ClassPool.getDefault().getOrNull(o1Name).getDeclaredMethods();
                    Method o1Method = o1.getMethod().getConstructorOrMethod().getMethod();
                    Method o2Method = o2.getMethod().getConstructorOrMethod().getMethod();
                    // Whichever of the two method names appears first in the declared list
                    // decides: o1 first gives -1, o2 first gives 1, and if neither name is found
                    // the result stays 0.
                    for (int i = 0; i < realMethods.length && result == 0; i++) {
                        if (realMethods[i].getName().equals(o1Method.getName())) {
                            result = -1;
                        } else if (realMethods[i].getName().equals(o2Method.getName())) {
                            result = 1;
                        }
                    }
                }
                return result;
            }
        };
        IMethodInstance[] array = methods.toArray(new IMethodInstance[methods.size()]);
        // Arrays.sort on objects is stable, so methods the comparator ranks equal keep their
        // incoming order.
        Arrays.sort(array, comparator);
        // The list is a fixed-size view backed by the sorted array.
        return Arrays.asList(array);
    }
}
