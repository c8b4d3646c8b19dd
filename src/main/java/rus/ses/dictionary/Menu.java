/*
 * Answers phrase lookups from standard input against an in-memory set of entries. Entries arrive
 * through loadrecords into one static set shared by every call, so they must be loaded before main
 * reads input. Then main hands each input line to lookup, which prints every matching entry in
 * load order.
 */
package rus.ses.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The program's start and the keeper of the dictionary entries. It loads the built-in entries,
 * then reads source phrases from standard input, one a line, and prints every entry found for
 * each.
 */
public class Menu {
	/** The entries (source phrase, Russian, transliteration), in the order they were loaded. */
	private static final Set<List<String>> records = new LinkedHashSet<>();

	/**
	 * Keeps one entry, after those already held. An entry already held, all three strings equal,
	 * is not kept a second time.
	 *
	 * @param phrase the source phrase
	 * @param russian its Russian equivalent in Cyrillic
	 * @param transliteration the Latin transliteration of the Russian text
	 */
	public static void loadrecords(String phrase, String russian, String transliteration) {
		// List.of throws NullPointerException on any null argument, and lists compare by content,
		// so loading the same entry twice leaves one copy.
		records.add(List.of(phrase, russian, transliteration));
	}

	/**
	 * Loads the built-in entries, then answers each line of standard input, taken whole as a
	 * source phrase, with its entries' Russian text and transliteration, or with "not found: "
	 * and the line. Input and output are UTF-8.
	 *
	 * @param args not used
	 * @throws IOException if standard input cannot be read or standard output cannot be written
	 */
	public static void main(String[] args) throws IOException {
		OtherRecords.check();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		// Autoflush is on, so each println reaches standard output at once rather than waiting in
		// a buffer.
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		String line;
		while ((line = in.readLine()) != null) {
			lookup(line, out);
		}
		// PrintStream never throws on a failed write but only sets a flag, so without this check a
		// lost answer would still end the run normally.
		if (out.checkError()) {
			throw new IOException("standard output could not be written");
		}
	}

	private static void lookup(String phrase, PrintStream out) {
		boolean found = false;
		// The loop never stops at the first match, so a phrase with several meanings prints one
		// line for each.
		for (List<String> record : records) {
			// The match is exact and case-sensitive, with no trimming, so "Ama" or "ama " finds
			// nothing.
			if (record.get(0).equals(phrase)) {
				out.println(record.get(1) + " (" + record.get(2) + ")");
				found = true;
			}
		}
		if (!found) {
			out.println("not found: " + phrase);
		}
	}

}
