package org.meldavo.executor;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * Implementation that deals with windows machines.
 */
public class Win32Executor extends AbstractExecutor {
    
    private static final long serialVersionUID = 5934916864850591951L;

    @Override
    public Process execute(String command) throws ExecutorException {
        try {
            return Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            throw new ExecutorException(command, e);
        }

    }

    @Override
    public Process execute(String javaCommand, String path, String classe,
            String input, String output) throws ExecutorException {
        // The classpath is quoted so Windows paths containing spaces stay one argument.
        String winClasspath = this.convert2WinStyle(path);
        try {
            return Runtime.getRuntime().exec(javaCommand + " " + "-classpath " + "\"" + 
                    winClasspath + "\"" + " " +
                    classe + " " + input + " " + output);
        } catch (IOException e) {
            throw new ExecutorException(javaCommand, e);
        }
    }
    
    /**
     * Turns a Unix-style classpath into Windows form: $VAR becomes %VAR%, '/' becomes '\' and ':'
     * becomes ';'. When the first character is a drive letter, its colon is then put back. Example:
     * "C:/a:$HOME/b" gives "C:\a;%HOME%\b". The first character must exist, so an empty string
     * throws.
     */
    public String convert2WinStyle(String inn) {
        StringBuffer sb = new StringBuffer(inn);
        // Variable names are letters, digits and '_'.
        Pattern p = Pattern.compile("\\${1}[0-9a-zA-Z_]+");
        Matcher m = p.matcher(inn);
        
        // Each replacement adds one character, so later match offsets shift by the number already
        // made.
        int increased = 0;
        while (m.find()) {
            sb.replace(m.start() + increased, m.start() + increased + 1, "%");
            sb.insert(m.end() + increased, "%");
            increased++;
        }
        String result = sb.toString().replace('/', '\\');
        result = result.replace(':', ';');
        char rootDir = result.charAt(0);
        if (Character.isLetter(rootDir)) {
            result = result.replaceAll(rootDir + ";", rootDir + ":");
        }
        return result;
    }

}
