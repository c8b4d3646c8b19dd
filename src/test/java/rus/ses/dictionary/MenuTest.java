package rus.ses.dictionary;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Tests the dictionary through the program's start, with standard input and output redirected.
 */
public class MenuTest {
	private static List<String> run(String input) throws Exception {
		InputStream oldIn = System.in;
		PrintStream oldOut = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
			System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
			Menu.main(new String[0]);
		} finally {
			System.setIn(oldIn);
			System.setOut(oldOut);
		}
		return Arrays.asList(bytes.toString(StandardCharsets.UTF_8).split(System.lineSeparator()));
	}

	@Test
	public void printsEveryMeaningOfEachPhraseOrNotFound() throws Exception {
		assertEquals(Arrays.asList(
				"затрагивать (zatragivat')",
				"прикосновение (prikosnovenie)",
				"гладить (gladit')",
				"белл (bell)",
				"металл (metall)",
				"not found: xyz"),
				run("ama\ntsepe\ntšepe\nxyz\n"));
	}

	@Test
	public void loadingTheEntriesAgainKeepsEachMeaningOnce() throws Exception {
		OtherRecords.check();
		assertEquals(Arrays.asList("быть (byt')", "доказывать (dokazyvat')", "им (im)"), run("ba\n"));
	}
}
