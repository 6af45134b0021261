/*
 * Runs one divisor-search task on the grid and prints its result. A grid description file may be
 * given as the first argument, and it is set on the pool only when it is readable and the MGROOT
 * system property names a readable directory. The executor service gets the application jar, two
 * libraries and the task, and executeAll is retried until it returns a list.
 */
package org.meldavo.examples.factorial;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.meldavo.MeldaVoPool;
import org.meldavo.GridServiceException;
import org.meldavo.interfaces.GridService;

public class FatOnOurGrid {
    public static void main(String[] args) {
        List<FatRunnable> fats = new LinkedList<FatRunnable>();
        // Odd candidates are tried from 3 up to, but not including, 261147332.
        fats.add(new FatRunnable(3, 261147332, 6819792792357414911l));
        
        System.out.println("Setting up tasks... ");
        if (args.length != 0) {
            File gdf = new File(args[0]);
            String mgroot = System.getProperty("MGROOT");
            if (gdf.exists() && gdf.canRead() && mgroot != null && new File(mgroot).exists() && new File(mgroot).canRead() && new File(mgroot).isDirectory()) {
                // The pool is built first because setGridDescriptionFile calls
                // services.isRunning(), and services is assigned only in the pool's constructor.
                MeldaVoPool.getInstance(); 
                MeldaVoPool.setGridDescriptionFile(gdf.toString());
            }
        }
        
        // If getService fails, the program ends with exit code 1.
        GridService service = null;
        try {
            service = MeldaVoPool.getInstance().getService(MeldaVoPool.GRIDSERVICE_EXECUTOR);
        } catch (GridServiceException e) {
            e.printStackTrace();
            System.err.println("Ocorreu um erro ao inicializar as clases do grid.");
            System.exit(1);
        }
        service.setApplicationJar(new File("meldavo-2.0.jar"));
        service.addLibrary(new File("lib/xstream-1.1.2.jar"));
        service.addLibrary(new File("lib/xpp3-1.1.3.4d_b4_min.jar"));
        Iterator<FatRunnable> it = fats.iterator();
        while (it.hasNext()) {
            FatRunnable fat = it.next();
            if (service != null) {
			    service.addGridRunnable(fat);
            }
        }
        System.out.println("done!");
        System.out.print("Running tasks... ");
        List resultados = null;
        
        // On a GridServiceException, the error is printed and the call is retried at once, with no
        // limit or delay.
        while (resultados == null) {
            try {
                resultados = service.executeAll();
            } catch (GridServiceException e) {
                System.err.println("Ocorreu um erro com a execução no grid. Tentanto novamente.");
                e.printStackTrace();
            }
        }
        System.out.println("done!");
        System.out.println("Results: ");
        Iterator it1 = resultados.iterator();
        Iterator<FatRunnable> itFat = fats.iterator();
        // The i-th result is paired with the i-th task, stopping at the end of the shorter list.
        while (it1.hasNext() && itFat.hasNext()) {
            FatRunnable fat = itFat.next();
            System.out.println("Fat(" + fat.getMin() + ", " + fat.getMax() + ", " + fat.getNumber() + ") = " + it1.next());
        }
    }
}
