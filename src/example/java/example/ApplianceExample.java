/*
 * Connects to the appliance whose base URL is the first argument and prints its hostname, DNS,
 * adapters and certificate thumbprint. It then runs an upgrade check and prints the task's state
 * and the branches offered. taskFactory gives the client a way to read task answers as typed
 * ApiTask values.
 */
package example;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vmware.rest.client.http.ResponseDeserializer;
import com.vmware.rest.client.json.RestClient;
import com.vmware.task.rest.model.ApiTask;
import com.vmware.va.client.TaskDeserializerFactory;
import com.vmware.va.client.VaManagementClient;
import com.vmware.va.upgrade.AvailableUpgrades;

/**
 * The README's example: a few calls against the appliance at the base URL given.
 */
public class ApplianceExample {

    /**
     * Reads a task answer as an ApiTask whose result is of the class asked for.
     */
    public static TaskDeserializerFactory taskFactory(ObjectMapper mapper) {
        return new TaskDeserializerFactory() {
            @Override
            public <R, T extends ApiTask<R>> ResponseDeserializer<T> deserializer(Class<R> resultClass) {
                // Type erasure leaves no R at run time, so the full ApiTask<resultClass> type is
                // built here. If Jackson read with ApiTask.class alone, it would fill result with
                // maps instead of resultClass.
                JavaType type = mapper.getTypeFactory().constructParametricType(ApiTask.class, resultClass);
                return response -> mapper.readValue(response.body, type);
            }
        };
    }

    public static void main(String[] args) {
        VaManagementClient client = new VaManagementClient(new RestClient(args[0]), taskFactory(new ObjectMapper()));
        System.out.println("hostname: " + client.getHostname());
        System.out.println("dns: " + client.getDns());
        System.out.println("nics: " + client.getNics());
        System.out.println("certificate thumbprint: " + client.getLocalCertificate().certificate.thumbPrint);
        ApiTask<AvailableUpgrades> check = client.checkUpgrades();
        System.out.println("upgrade check " + check.state + ", branches: " + check.result.branches);
    }
}
