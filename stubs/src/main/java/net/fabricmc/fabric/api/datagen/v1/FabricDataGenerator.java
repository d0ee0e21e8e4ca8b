// Stand-in for Fabric API's FabricDataGenerator: handed to the data-generator entrypoints; no provider API is called.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
