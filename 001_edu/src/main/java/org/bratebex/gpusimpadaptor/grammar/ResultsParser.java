/*
 * Parses a results report into numbers held on the parser itself: a cycles line, then a programs
 * line, then zero or more var lines, then a time line, in that fixed order. The entry rule stat
 * calls the four line rules in sequence. Each line rule matches its tokens, adds them as sibling
 * nodes to a token tree, and on success passes the parsed number to a setter or to addVariable.
 * Callers read the results afterwards through the getters. Each instance keeps its variables map
 * across calls, so parsing twice with one parser merges both runs' variables, while cycles,
 * programs and time are overwritten.
 */
package org.bratebex.gpusimpadaptor.grammar;

import java.util.HashMap;
import java.util.Map;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.ParserRuleReturnScope;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;
import org.antlr.runtime.tree.CommonTreeAdaptor;
import org.antlr.runtime.tree.TreeAdaptor;

public class ResultsParser extends Parser {
	/**
	 * Position in this array equals token type, so the runtime can turn a type number into
	 * readable text in error messages; index 21, for example, is the 'var' keyword.
	 */
	public static final String[] tokenNames = new String[] { "<invalid>",
			"<EOR>", "<DOWN>", "<UP>", "COLON", "FIGURE", "FLOAT", "ID", "INT",
			"LETTER", "SEMICOLON", "WS", "'-1.#IND00'", "'1.#INF00'",
			"'1.#QNAN0'", "'Infinity'", "'NaN'", "'cycles'", "'milliseconds'",
			"'programs'", "'time'", "'var'" };
	public static final int EOF = -1;
	/**
	 * Types 12 to 21 are the quoted keywords listed in tokenNames at the same index; the rules
	 * below match them by these numbers rather than by name.
	 */
	public static final int T__12 = 12;
	public static final int T__13 = 13;
	public static final int T__14 = 14;
	public static final int T__15 = 15;
	public static final int T__16 = 16;
	public static final int T__17 = 17;
	public static final int T__18 = 18;
	public static final int T__19 = 19;
	public static final int T__20 = 20;
	public static final int T__21 = 21;
	/**
	 * These values must stay in step with tokenNames and with the token types the lexer produces,
	 * because match compares them directly against input.LA(1).
	 */
	public static final int COLON = 4;
	public static final int FIGURE = 5;
	public static final int FLOAT = 6;
	public static final int ID = 7;
	public static final int INT = 8;
	public static final int LETTER = 9;
	public static final int SEMICOLON = 10;
	public static final int WS = 11;

	// delegates
	public Parser[] getDelegates() {
		return new Parser[] {};
	}

	/**
	 * Starts with a fresh RecognizerSharedState, which holds the follow stack and error flags used
	 * during recovery.
	 */
	public ResultsParser(TokenStream input) {
		this(input, new RecognizerSharedState());
	}

	public ResultsParser(TokenStream input, RecognizerSharedState state) {
		super(input, state);
	}

	/**
	 * Every rule builds its nodes through this field, so a replacement adaptor must be set before
	 * stat is called.
	 */
	protected TreeAdaptor adaptor = new CommonTreeAdaptor();
	/**
	 * Scratch value written by whichever value alternative varline takes and read by addVariable
	 * at the end of that same varline call.
	 */
	double numberStore;
	/**
	 * Like cycles and programs, this keeps Java's default of zero until its own line has been
	 * parsed successfully.
	 */
	float time;
	int cycles;
	int programs;
	/**
	 * Stays null until the first var line is stored; keys are variable names and values are the
	 * parsed numbers.
	 */
	Map<String, Double> variables;

	/**
	 * Replaces the adaptor used for all later tree construction; nodes already built keep their
	 * old type.
	 */
	public void setTreeAdaptor(TreeAdaptor adaptor) {
		this.adaptor = adaptor;
	}

	public TreeAdaptor getTreeAdaptor() {
		return adaptor;
	}

	public String[] getTokenNames() {
		return ResultsParser.tokenNames;
	}

	public String getGrammarFileName() {
		return "C:\\Users\\user\\workspace\\SimPPLinguaWrapper\\src\\org\\bratebex\\gpusimpadaptor\\grammar\\Results.g";
	}

	// Store results
	public void addVariable(String variable, double value) {
		// Created lazily, so a report without var lines leaves the map null.
		if (variables == null) {
			variables = new HashMap<String, Double>();
		}
		// HashMap.put overwrites, so if a name appears in two var lines only the later value is
		// kept.
		variables.put(variable, value);
	}

	/**
	 * Returns the field itself rather than a copy, so the caller sees later additions, and it
	 * returns null when no var line has been stored.
	 */
	public Map<String, Double> getVariables() {
		return variables;
	}

	public double getVariable(String variable) {
		return variables.get(variable);
	}

	/**
	 * The null check lets this be called safely before any var line has been parsed; it then
	 * returns false.
	 */
	public boolean hasVariable(String variable) {
		return variables != null && variables.containsKey(variable);
	}

	public void setTime(float time) {
		this.time = time;
	}

	public float getTime() {
		return time;
	}

	public void setCycles(int cycles) {
		this.cycles = cycles;
	}

	public int getCycles() {
		return cycles;
	}

	public void setPrograms(int programs) {
		this.programs = programs;
	}

	public int getPrograms() {
		return programs;
	}

	/**
	 * Carries the start and stop tokens and the tree built by stat; the other *_return classes
	 * below follow the same pattern for their rules.
	 */
	public static class stat_return extends ParserRuleReturnScope {
		Object tree; 

		public Object getTree() {
			return tree;
		}
	}; 

	/**
	 * Example: the token sequence 'cycles' COLON INT(1200) SEMICOLON 'programs' COLON INT(4)
	 * SEMICOLON 'var' COLON ID(x) COLON FLOAT(2.5) SEMICOLON 'time' COLON FLOAT(3.25)
	 * 'milliseconds' SEMICOLON leaves cycles 1200, programs 4, variables {x=2.5} and time 3.25f.
	 */
	public final stat_return stat() throws RecognitionException {

		stat_return retval = new stat_return();
		retval.start = input.LT(1);
		Object root_0 = null;

		cyclesline_return cyclesline1 = null;
		programsline_return programsline2 = null;
		varline_return varline3 = null;
		timeline_return timeline4 = null;

		try {
			// cyclesline programsline ( varline )* timeline
			{
				// A nil root is a list node, so each child added below becomes a sibling instead
				// of being nested under a rule node.
				root_0 = (Object) adaptor.nil();

				// pushFollow records which tokens may come after this sub-rule so recovery inside
				// it can resynchronise; the matching _fsp-- pops the entry once the sub-rule
				// returns, keeping the follow stack balanced.
				pushFollow(ResultsParser.FOLLOW_cyclesline_in_stat167);
				cyclesline1 = cyclesline();
				state._fsp--;

				adaptor.addChild(root_0, cyclesline1.getTree());
				pushFollow(ResultsParser.FOLLOW_programsline_in_stat169);
				programsline2 = programsline();
				state._fsp--;

				adaptor.addChild(root_0, programsline2.getTree());
				// ( varline )*
				loop1: do {
					// Looks one token ahead: type 21 ('var') starts another varline, and any other
					// token ends the loop and hands control to timeline.
					int alt1 = 2;
					int LA1_0 = input.LA(1);
					if ((LA1_0 == 21)) {
						alt1 = 1;
					}

					switch (alt1) {
					case 1:
					{
						pushFollow(ResultsParser.FOLLOW_varline_in_stat172);
						varline3 = varline();
						state._fsp--;

						adaptor.addChild(root_0, varline3.getTree());

					}
						break;

					default:
						break loop1;
					}
				} while (true);

				// The time line is required and must come after the last var line; a var line
				// placed after it is not consumed by stat.
				pushFollow(ResultsParser.FOLLOW_timeline_in_stat176);
				timeline4 = timeline();
				state._fsp--;

				adaptor.addChild(root_0, timeline4.getTree());
			}

			// LT(-1) is the last token consumed, which marks the end of the rule's span.
			retval.stop = input.LT(-1);

			// rulePostProcessing normalises the nil-rooted list, and setTokenBoundaries records
			// which input tokens the resulting tree covers.
			retval.tree = (Object) adaptor.rulePostProcessing(root_0);
			adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

		} catch (RecognitionException re) {
			// A failure inside this rule is reported, tokens are skipped to resynchronise, and an
			// error node stands in for the tree. Failures inside the sub-rules are caught by those
			// sub-rules, so stat goes on to the next line.
			reportError(re);
			recover(input, re);
			retval.tree = (Object) adaptor
					.errorNode(input, retval.start, input.LT(-1), re);
		}
		return retval;
	}

	public static class cyclesline_return extends ParserRuleReturnScope {
		Object tree; 

		public Object getTree() {
			return tree;
		}
	}; 

	/**
	 * Matches 'cycles' COLON INT SEMICOLON and stores the integer. If any match throws a
	 * RecognitionException, the catch skips setCycles and cycles keeps its earlier value.
	 */
	public final cyclesline_return cyclesline() throws RecognitionException {

		cyclesline_return retval = new cyclesline_return();
		retval.start = input.LT(1);
		Object root_0 = null;

		Token INT5 = null;
		Token string_literal6 = null;
		Token COLON7 = null;
		Token SEMICOLON8 = null;

		Object cycles_tree = null;
		Object string_literal6_tree = null;
		Object COLON7_tree = null;
		Object SEMICOLON8_tree = null;

		try {
			// 'cycles' COLON INT SEMICOLON
			{
				root_0 = (Object) adaptor.nil();

				// Type 17 is the 'cycles' keyword; the follow set passed with it allows COLON as
				// the next token.
				string_literal6 = (Token) match(input, 17,
						ResultsParser.FOLLOW_17_in_cyclesline184);
				string_literal6_tree = (Object) adaptor.create(string_literal6);
				adaptor.addChild(root_0, string_literal6_tree);

				COLON7 = (Token) match(input, ResultsParser.COLON,
						ResultsParser.FOLLOW_COLON_in_cyclesline186);
				COLON7_tree = (Object) adaptor.create(COLON7);
				adaptor.addChild(root_0, COLON7_tree);

				INT5 = (Token) match(input, ResultsParser.INT,
						ResultsParser.FOLLOW_INT_in_cyclesline190);
				cycles_tree = (Object) adaptor.create(INT5);
				adaptor.addChild(root_0, cycles_tree);

				SEMICOLON8 = (Token) match(input, ResultsParser.SEMICOLON,
						ResultsParser.FOLLOW_SEMICOLON_in_cyclesline192);
				SEMICOLON8_tree = (Object) adaptor.create(SEMICOLON8);
				adaptor.addChild(root_0, SEMICOLON8_tree);

				// Integer.parseInt throws NumberFormatException for a value beyond the int range.
				// That is not a RecognitionException, so the catch below does not handle it and it
				// propagates out of stat.
				setCycles(Integer.parseInt(INT5.getText()));

			}

			retval.stop = input.LT(-1);

			retval.tree = (Object) adaptor.rulePostProcessing(root_0);
			adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.tree = (Object) adaptor
					.errorNode(input, retval.start, input.LT(-1), re);
		}
		return retval;
	}

	public static class varline_return extends ParserRuleReturnScope {
		Object tree; 

		public Object getTree() {
			return tree;
		}
	}; 

	/**
	 * Matches 'var' COLON ID COLON, then either a FLOAT or one of five keyword values, then
	 * SEMICOLON, and records name and value in variables. The value goes first into numberStore so
	 * the single addVariable call at the end serves all six alternatives.
	 */
	public final varline_return varline() throws RecognitionException {

		varline_return retval = new varline_return();
		retval.start = input.LT(1);
		Object root_0 = null;

		Token variable = null;
		Token value = null;
		Token string_literal11 = null;
		Token COLON12 = null;
		Token COLON13 = null;
		Token string_literal14 = null;
		Token string_literal15 = null;
		Token string_literal16 = null;
		Token string_literal17 = null;
		Token string_literal18 = null;
		Token SEMICOLON19 = null;

		Object variable_tree = null;
		Object value_tree = null;
		Object string_literal11_tree = null;
		Object COLON12_tree = null;
		Object COLON13_tree = null;
		Object string_literal14_tree = null;
		Object string_literal15_tree = null;
		Object string_literal16_tree = null;
		Object string_literal17_tree = null;
		Object string_literal18_tree = null;
		Object SEMICOLON19_tree = null;

		try {
			// 'var' COLON variable=ID COLON ( value=FLOAT | special value )
			// SEMICOLON
			{
				root_0 = (Object) adaptor.nil();

				string_literal11 = (Token) match(input, 21,
						ResultsParser.FOLLOW_21_in_varline201);
				string_literal11_tree = (Object) adaptor
						.create(string_literal11);
				adaptor.addChild(root_0, string_literal11_tree);

				COLON12 = (Token) match(input, ResultsParser.COLON,
						ResultsParser.FOLLOW_COLON_in_varline203);
				COLON12_tree = (Object) adaptor.create(COLON12);
				adaptor.addChild(root_0, COLON12_tree);

				variable = (Token) match(input, ResultsParser.ID,
						ResultsParser.FOLLOW_ID_in_varline207);
				variable_tree = (Object) adaptor.create(variable);
				adaptor.addChild(root_0, variable_tree);

				COLON13 = (Token) match(input, ResultsParser.COLON,
						ResultsParser.FOLLOW_COLON_in_varline209);
				COLON13_tree = (Object) adaptor.create(COLON13);
				adaptor.addChild(root_0, COLON13_tree);

				// Non-numeric results are all stored as Double.MAX_VALUE
				int alt2 = 6;
				// Picks the alternative from a single lookahead token. Any token other than FLOAT
				// or types 12 to 16 throws NoViableAltException, which this rule's own catch
				// handles, so addVariable is skipped and nothing is stored for that line.
				switch (input.LA(1)) {
				case FLOAT: {
					alt2 = 1;
				}
					break;
				case 13: {
					alt2 = 2;
				}
					break;
				case 12: {
					alt2 = 3;
				}
					break;
				case 14: {
					alt2 = 4;
				}
					break;
				case 15: {
					alt2 = 5;
				}
					break;
				case 16: {
					alt2 = 6;
				}
					break;
				default:
					NoViableAltException nvae = new NoViableAltException("", 2,
							0, input);

					throw nvae;
				}

				switch (alt2) {
				case 1:
				// value=FLOAT
				{
					value = (Token) match(input, ResultsParser.FLOAT,
							ResultsParser.FOLLOW_FLOAT_in_varline227);
					value_tree = (Object) adaptor.create(value);
					adaptor.addChild(root_0, value_tree);

					// Double.parseDouble turns a FLOAT whose text is 2.5 into 2.5; this is the
					// only branch that stores the written number itself.
					numberStore = Double.parseDouble(value.getText());

				}
					break;
				case 2:
				// '1.#INF00'
				{
					string_literal14 = (Token) match(input, 13,
							ResultsParser.FOLLOW_13_in_varline245);
					string_literal14_tree = (Object) adaptor
							.create(string_literal14);
					adaptor.addChild(root_0, string_literal14_tree);

					numberStore = Double.MAX_VALUE;

				}
					break;
				case 3:
				// '-1.#IND00'
				{
					string_literal15 = (Token) match(input, 12,
							ResultsParser.FOLLOW_12_in_varline262);
					string_literal15_tree = (Object) adaptor
							.create(string_literal15);
					adaptor.addChild(root_0, string_literal15_tree);

					numberStore = Double.MAX_VALUE;

				}
					break;
				case 4:
				// '1.#QNAN0'
				{
					string_literal16 = (Token) match(input, 14,
							ResultsParser.FOLLOW_14_in_varline279);
					string_literal16_tree = (Object) adaptor
							.create(string_literal16);
					adaptor.addChild(root_0, string_literal16_tree);

					numberStore = Double.MAX_VALUE;

				}
					break;
				case 5:
				// 'Infinity'
				{
					string_literal17 = (Token) match(input, 15,
							ResultsParser.FOLLOW_15_in_varline297);
					string_literal17_tree = (Object) adaptor
							.create(string_literal17);
					adaptor.addChild(root_0, string_literal17_tree);

					numberStore = Double.MAX_VALUE;

				}
					break;
				case 6:
				// 'NaN'
				{
					string_literal18 = (Token) match(input, 16,
							ResultsParser.FOLLOW_16_in_varline314);
					string_literal18_tree = (Object) adaptor
							.create(string_literal18);
					adaptor.addChild(root_0, string_literal18_tree);

					numberStore = Double.MAX_VALUE;

				}
					break;

				}

				SEMICOLON19 = (Token) match(input, ResultsParser.SEMICOLON,
						ResultsParser.FOLLOW_SEMICOLON_in_varline332);
				SEMICOLON19_tree = (Object) adaptor.create(SEMICOLON19);
				adaptor.addChild(root_0, SEMICOLON19_tree);

				// Runs only after the closing SEMICOLON matches, so a line that fails earlier
				// stores nothing. Variable names are stored exactly as the ID token text.
				addVariable(variable.getText(), numberStore);

			}

			retval.stop = input.LT(-1);

			retval.tree = (Object) adaptor.rulePostProcessing(root_0);
			adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.tree = (Object) adaptor
					.errorNode(input, retval.start, input.LT(-1), re);
		}
		return retval;
	}

	public static class timeline_return extends ParserRuleReturnScope {
		Object tree; 

		public Object getTree() {
			return tree;
		}
	}; 

	/**
	 * Matches 'time' COLON FLOAT 'milliseconds' SEMICOLON; unlike varline, this position accepts
	 * no keyword values, only a FLOAT.
	 */
	public final timeline_return timeline() throws RecognitionException {

		timeline_return retval = new timeline_return();
		retval.start = input.LT(1);
		Object root_0 = null;

		Token time = null;
		Token string_literal21 = null;
		Token COLON22 = null;
		Token string_literal24 = null;
		Token SEMICOLON25 = null;

		Object time_tree = null;
		Object string_literal21_tree = null;
		Object COLON22_tree = null;
		Object string_literal24_tree = null;
		Object SEMICOLON25_tree = null;

		try {
			// 'time' COLON time=FLOAT 'milliseconds' SEMICOLON
			{
				root_0 = (Object) adaptor.nil();

				string_literal21 = (Token) match(input, 20,
						ResultsParser.FOLLOW_20_in_timeline340);
				string_literal21_tree = (Object) adaptor
						.create(string_literal21);
				adaptor.addChild(root_0, string_literal21_tree);

				COLON22 = (Token) match(input, ResultsParser.COLON,
						ResultsParser.FOLLOW_COLON_in_timeline342);
				COLON22_tree = (Object) adaptor.create(COLON22);
				adaptor.addChild(root_0, COLON22_tree);

				time = (Token) match(input, ResultsParser.FLOAT,
						ResultsParser.FOLLOW_FLOAT_in_timeline346);
				time_tree = (Object) adaptor.create(time);
				adaptor.addChild(root_0, time_tree);

				string_literal24 = (Token) match(input, 18,
						ResultsParser.FOLLOW_18_in_timeline348);
				string_literal24_tree = (Object) adaptor
						.create(string_literal24);
				adaptor.addChild(root_0, string_literal24_tree);

				SEMICOLON25 = (Token) match(input, ResultsParser.SEMICOLON,
						ResultsParser.FOLLOW_SEMICOLON_in_timeline349);
				SEMICOLON25_tree = (Object) adaptor.create(SEMICOLON25);
				adaptor.addChild(root_0, SEMICOLON25_tree);

				// The text is parsed as a float, not a double, so the stored time has float
				// precision; a FLOAT whose text is 3.25 becomes 3.25f.
				setTime(Float.parseFloat(time.getText()));

			}

			retval.stop = input.LT(-1);

			retval.tree = (Object) adaptor.rulePostProcessing(root_0);
			adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.tree = (Object) adaptor
					.errorNode(input, retval.start, input.LT(-1), re);
		}
		return retval;
	}

	public static class programsline_return extends ParserRuleReturnScope {
		Object tree; 

		public Object getTree() {
			return tree;
		}
	}; 

	/**
	 * Same shape as cyclesline, but matches the 'programs' keyword (type 19) and stores its
	 * integer through setPrograms.
	 */
	public final programsline_return programsline()
			throws RecognitionException {

		programsline_return retval = new programsline_return();
		retval.start = input.LT(1);
		Object root_0 = null;

		Token programs = null;
		Token string_literal26 = null;
		Token COLON27 = null;
		Token SEMICOLON28 = null;

		Object programs_tree = null;
		Object string_literal26_tree = null;
		Object COLON27_tree = null;
		Object SEMICOLON28_tree = null;

		try {
			// 'programs' COLON programs=INT SEMICOLON
			{
				root_0 = (Object) adaptor.nil();

				string_literal26 = (Token) match(input, 19,
						ResultsParser.FOLLOW_19_in_programsline356);
				string_literal26_tree = (Object) adaptor
						.create(string_literal26);
				adaptor.addChild(root_0, string_literal26_tree);

				COLON27 = (Token) match(input, ResultsParser.COLON,
						ResultsParser.FOLLOW_COLON_in_programsline358);
				COLON27_tree = (Object) adaptor.create(COLON27);
				adaptor.addChild(root_0, COLON27_tree);

				programs = (Token) match(input, ResultsParser.INT,
						ResultsParser.FOLLOW_INT_in_programsline362);
				programs_tree = (Object) adaptor.create(programs);
				adaptor.addChild(root_0, programs_tree);

				SEMICOLON28 = (Token) match(input, ResultsParser.SEMICOLON,
						ResultsParser.FOLLOW_SEMICOLON_in_programsline364);
				SEMICOLON28_tree = (Object) adaptor.create(SEMICOLON28);
				adaptor.addChild(root_0, SEMICOLON28_tree);

				// Like the cycles count, this goes through Integer.parseInt, so an out-of-range
				// value raises NumberFormatException rather than a RecognitionException.
				setPrograms(Integer.parseInt(programs.getText()));

			}

			retval.stop = input.LT(-1);

			retval.tree = (Object) adaptor.rulePostProcessing(root_0);
			adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.tree = (Object) adaptor
					.errorNode(input, retval.start, input.LT(-1), re);
		}
		return retval;
	}

	/**
	 * Follow sets used for error recovery. Each one is passed to match or pushFollow at the
	 * element it names, telling the runtime which token types may legally come after that element.
	 */
	public static final BitSet FOLLOW_cyclesline_in_stat167 = new BitSet(
			new long[] { 0x0000000000080000L });
	public static final BitSet FOLLOW_programsline_in_stat169 = new BitSet(
			new long[] { 0x0000000000300000L });
	public static final BitSet FOLLOW_varline_in_stat172 = new BitSet(
			new long[] { 0x0000000000300000L });
	public static final BitSet FOLLOW_timeline_in_stat176 = new BitSet(
			new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_17_in_cyclesline184 = new BitSet(
			new long[] { 0x0000000000000010L });
	public static final BitSet FOLLOW_COLON_in_cyclesline186 = new BitSet(
			new long[] { 0x0000000000000100L });
	public static final BitSet FOLLOW_INT_in_cyclesline190 = new BitSet(
			new long[] { 0x0000000000000400L });
	public static final BitSet FOLLOW_SEMICOLON_in_cyclesline192 = new BitSet(
			new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_21_in_varline201 = new BitSet(
			new long[] { 0x0000000000000010L });
	public static final BitSet FOLLOW_COLON_in_varline203 = new BitSet(
			new long[] { 0x0000000000000080L });
	public static final BitSet FOLLOW_ID_in_varline207 = new BitSet(
			new long[] { 0x0000000000000010L });
	public static final BitSet FOLLOW_COLON_in_varline209 = new BitSet(
			new long[] { 0x000000000001F040L });
	public static final BitSet FOLLOW_FLOAT_in_varline227 = new BitSet(
			new long[] { 0x0000000000000400L });
	public static final BitSet FOLLOW_13_in_varline245 = new BitSet(
			new long[] { 0x0000000000000400L });
	public static final BitSet FOLLOW_12_in_varline262 = new BitSet(
			new long[] { 0x0000000000000400L });
	public static final BitSet FOLLOW_14_in_varline279 = new BitSet(
			new long[] { 0x0000000000000400L });
	public static final BitSet FOLLOW_15_in_varline297 = new BitSet(
			new long[] { 0x0000000000000400L });
	public static final BitSet FOLLOW_16_in_varline314 = new BitSet(
			new long[] { 0x0000000000000400L });
	public static final BitSet FOLLOW_SEMICOLON_in_varline332 = new BitSet(
			new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_20_in_timeline340 = new BitSet(
			new long[] { 0x0000000000000010L });
	public static final BitSet FOLLOW_COLON_in_timeline342 = new BitSet(
			new long[] { 0x0000000000000040L });
	public static final BitSet FOLLOW_FLOAT_in_timeline346 = new BitSet(
			new long[] { 0x0000000000040000L });
	public static final BitSet FOLLOW_18_in_timeline348 = new BitSet(
			new long[] { 0x0000000000000400L });
	public static final BitSet FOLLOW_SEMICOLON_in_timeline349 = new BitSet(
			new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_19_in_programsline356 = new BitSet(
			new long[] { 0x0000000000000010L });
	public static final BitSet FOLLOW_COLON_in_programsline358 = new BitSet(
			new long[] { 0x0000000000000100L });
	public static final BitSet FOLLOW_INT_in_programsline362 = new BitSet(
			new long[] { 0x0000000000000400L });
	public static final BitSet FOLLOW_SEMICOLON_in_programsline364 = new BitSet(
			new long[] { 0x0000000000000002L });

}
