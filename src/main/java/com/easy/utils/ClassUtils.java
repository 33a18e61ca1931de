/*
 * Reflection helpers that list classes from a dex file. getAllClass loads each entry whose name
 * contains the given text and has no '$'. The two finders filter that list down to strict subtypes
 * of an interface or an abstract class. Failures are printed, and a partial or empty list is
 * returned, never null.
 */
package com.easy.utils;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;

/**
 * 类查找类
 */
public class ClassUtils {

	/**
	 * 在指定的dex包名下，查找实现了特定接口的类
	 * 
	 * @param interfaceClass
	 *            查询某接口的实现类
	 * @param dexPath
	 *            dex 路径
	 * @param packageName
	 *            匹配包名
	 */
	public static ArrayList<Class> getClassWithInterface(Class interfaceClass,
			String dexPath, String packageName) {
		ArrayList<Class> classes = new ArrayList<Class>();
		// A class argument that is not an interface yields an empty list.
		if (interfaceClass.isInterface()) {
			try {
				ArrayList<Class> allClasses = getAllClass(dexPath, packageName);
				for (int i = 0; i < allClasses.size(); i++) {
					// isAssignableFrom also accepts the type itself, so the equals test drops it;
					// sub-interfaces and abstract implementers still pass.
					if (interfaceClass.isAssignableFrom(allClasses.get(i))&&!interfaceClass.equals(allClasses.get(i))) {
						classes.add(allClasses.get(i));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return classes;

	}
/**
 * 在指定的dex包名下，查找继承了特定抽象类的类
 */
	public static ArrayList<Class> getClassInheritFromAbstract(Class absClass,
			String dexPath, String packageName) {
		ArrayList<Class> classes = new ArrayList<Class>();
		try {
			ArrayList<Class> allClasses = getAllClass(dexPath, packageName);
			for (int i = 0; i < allClasses.size(); i++) {
				if (absClass.isAssignableFrom(allClasses.get(i))&&!absClass.equals(allClasses.get(i))) {
					classes.add(allClasses.get(i));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return classes;
	}

	/**
	 * 获得指定dex 包名下的所有class
	 */
	public static ArrayList<Class> getAllClass(String dexPath, String packageName) {
		ArrayList<Class> classes = new ArrayList<Class>();
		try {
			DexFile dexFile = new DexFile(dexPath);
			Enumeration<String> enumeration = dexFile
					.entries();
			while (enumeration.hasMoreElements()) {
				String elem=enumeration.nextElement();
				// skip inner and anonymous classes
				if ((elem.contains(packageName)&&!elem.contains("$"))) {
					// Class.forName loads and initialises each match. A single
					// ClassNotFoundException ends the whole scan, keeping only the classes found
					// so far.
					classes.add(Class
							.forName(elem));
				}

			}
			dexFile.close();

		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return classes;
	}

}
