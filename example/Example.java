/*
 * Looks up each command-line argument as a file name on the class path.
 */
import java.util.Arrays;

import com.ai.bmg.engine.util.ClassPathGettingUtil;

public class Example {
	public static void main(String[] args) {
		ClassPathGettingUtil.getClassPathByFileNames(Arrays.asList(args));
	}
}
