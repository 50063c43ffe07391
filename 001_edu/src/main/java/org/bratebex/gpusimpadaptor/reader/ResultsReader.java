/*
 * Turns one simulation results file into a SimulationData by running the ANTLR-generated lexer and
 * parser over it and copying out what the parser collected. Each call builds its own stream, lexer
 * and parser, so nothing is kept between files.
 */
package org.bratebex.gpusimpadaptor.reader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.antlr.runtime.ANTLRFileStream;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.bratebex.gpusimpadaptor.grammar.ResultsLexer;
import org.bratebex.gpusimpadaptor.grammar.ResultsParser;

public class ResultsReader  {


    /**
     * Parses one results file with the ANTLR grammar. A missing or unreadable file throws
     * UncheckedIOException.
     */
    public SimulationData getData (String file) {
    	SimulationData data = new SimulationData();
    	
        try {
            CharStream antlrStream = new ANTLRFileStream(file);
            ResultsLexer lexer = new ResultsLexer(antlrStream);
            CommonTokenStream tokens = new CommonTokenStream(lexer);
            ResultsParser parser = new ResultsParser(tokens);
            // stat() has to run before the getters below, which read what the parse filled in.
            parser.stat(); // parse
      
            data.copyVariables(parser.getVariables());
            data.setCycles(parser.getCycles());
            data.setPrograms(parser.getPrograms());
            data.setTime(parser.getTime());
            
            
            return data;
        } catch (FileNotFoundException fnfe) {
            // FileNotFoundException is caught ahead of IOException, its superclass; a missing file
            // prints a note and is then rethrown unchecked.
            System.err.println("File not found");
            throw new UncheckedIOException(fnfe);
        }
        catch (RecognitionException e) {
            // Grammar errors come back as IllegalArgumentException naming the file, with the
            // parser's exception as cause.
            throw new IllegalArgumentException("The results file " + file + " could not be parsed", e);
        }
        catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
