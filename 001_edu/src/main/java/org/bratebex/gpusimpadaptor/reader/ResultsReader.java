package org.bratebex.gpusimpadaptor.reader;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.antlr.runtime.ANTLRFileStream;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.bratebex.gpusimpadaptor.grammar.ResultsLexer;
import org.bratebex.gpusimpadaptor.grammar.ResultsParser;

public class ResultsReader  {


    /**
     * Parses one results file with the ANTLR grammar. A missing file gives a SimulationData with
     * default time, cycles and programs and no variables map. A parse or read error gives null.
     */
    public SimulationData getData (String file) {
    	SimulationData data = new SimulationData();
    	
        try {
            CharStream antlrStream = new ANTLRFileStream(file);
            ResultsLexer lexer = new ResultsLexer(antlrStream);
            CommonTokenStream tokens = new CommonTokenStream(lexer);
            ResultsParser parser = new ResultsParser(tokens);
            // The parser getters below hold values only after this rule has run.
            parser.stat(); // parse
      
            data.copyVariables(parser.getVariables());
            data.setCycles(parser.getCycles());
            data.setPrograms(parser.getPrograms());
            data.setTime(parser.getTime());
            
            
            return data;
        } catch (FileNotFoundException fnfe) {
            System.err.println("File not found");
            return data;
        }
        catch (RecognitionException e) {
            e.printStackTrace();
            return null;
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
