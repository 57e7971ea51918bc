/*
 * Gives static access to this plugin's symbolic name, to image descriptors looked up inside the
 * plugin by path, and to the resource bundle whose base name is that symbolic name.
 */
package _plugin;

import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class PluginAccessor {
    private static final String symbolicName = "de.umlp.ocl.plugin";
    public static String getSymbolicName() {
        return symbolicName;
    }
    public static ImageDescriptor getImageDescriptor(String imageFilePath) {
        return AbstractUIPlugin.imageDescriptorFromPlugin(symbolicName, imageFilePath);
    }
    public static ResourceBundle getPluginBundle() {
        return ResourceBundle.getBundle(symbolicName);
    }
}
