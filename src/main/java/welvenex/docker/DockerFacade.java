/*
 * Runs the docker CLI and returns its trimmed stdout, or throws IllegalStateException on a nonzero
 * exit, an I/O error or an interruption.
 */
package welvenex.docker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DockerFacade {

    public String run(String... args) {
        List<String> command = new ArrayList<>(List.of(args));
        command.add(0, "docker");
        try {
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            // Reading stdout fully before waitFor keeps the child from blocking on a full pipe;
            // stderr goes to this process's console.
            String output = new String(process.getInputStream().readAllBytes()).trim();
            if (process.waitFor() == 0) {
                return output;
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("Command failed: " + command, e);
        }
        throw new IllegalStateException("Command failed: " + command);
    }
}
