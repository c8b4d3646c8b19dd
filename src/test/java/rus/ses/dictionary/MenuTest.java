/*
 * Runs Menu.main against in-memory standard input and output. The test swaps System.in and
 * System.out for the run and restores them even when main throws. Each result is the printed text
 * split on the platform line separator, the same separator println writes.
 */
package rus.ses.dictionary;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		run(input, bytes);
		// split drops trailing empty strings, so the final line separator adds no empty last
		// element.
		return Arrays.asList(bytes.toString(StandardCharsets.UTF_8).split(System.lineSeparator()));
	}

	private static void run(String input, OutputStream output) throws Exception {
		InputStream oldIn = System.in;
		PrintStream oldOut = System.out;
		try {
			System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
			// Menu.main wraps whatever System.out is at call time, so this replacement routes its
			// answers into the given stream.
			System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
			Menu.main(new String[0]);
		} finally {
			System.setIn(oldIn);
			System.setOut(oldOut);
		}
	}

	@Test
	public void printsEveryMeaningOfEachPhraseOrNotFound() throws Exception {
		// Five meanings come from three found phrases in load order, and only xyz lacks an entry,
		// so it alone gets a not-found line.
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
		// The records set is static and shared across tests, so the entries are loaded here and
		// again inside main; the expected single copies show a repeat load adds nothing.
		OtherRecords.check();
		assertEquals(Arrays.asList("быть (byt')", "доказывать (dokazyvat')", "им (im)"), run("ba\n"));
	}

	@Test(expected = IOException.class)
	public void outputThatCannotBeWrittenFailsTheRun() throws Exception {
		// Every byte write fails, so the PrintStream only sets its error flag, and main must throw
		// once input ends.
		run("ama\n", new OutputStream() {
			@Override
			public void write(int b) throws IOException {
				throw new IOException("no space left on device");
			}
		});
	}
}
