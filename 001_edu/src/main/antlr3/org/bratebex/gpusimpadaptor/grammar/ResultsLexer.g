/*
 * Lexer of the results files that ResultsParser reads. Its token types are ResultsParser's
 * (imports/Results.tokens); white space goes to the hidden channel.
 */
lexer grammar ResultsLexer;

options { tokenVocab = Results; }

@header {
package org.bratebex.gpusimpadaptor.grammar;
}

T__12 : '-1.#IND00' ;
T__13 : '1.#INF00' ;
T__14 : '1.#QNAN0' ;
T__15 : 'Infinity' ;
T__16 : 'NaN' ;
T__17 : 'cycles' ;
T__18 : 'milliseconds' ;
T__19 : 'programs' ;
T__20 : 'time' ;
T__21 : 'var' ;

COLON : ':' ;
SEMICOLON : ';' ;
INT : FIGURE+ ;
FLOAT : ('+' | '-')? FIGURE+ '.' FIGURE+ (('e' | 'E') ('+' | '-')? FIGURE+)? ;
ID : LETTER (LETTER | FIGURE)* ;
WS : (' ' | '\t' | '\r' | '\n')+ { $channel = HIDDEN; } ;

fragment FIGURE : '0'..'9' ;
fragment LETTER : 'a'..'z' | 'A'..'Z' ;
