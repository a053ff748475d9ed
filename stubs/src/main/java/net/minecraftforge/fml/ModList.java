// Plain stand-in for Forge 31 (Minecraft 1.15.2): the scan data of each classpath root that holds META-INF/mods.toml, read with ASM.
package net.minecraftforge.fml;

import java.lang.annotation.ElementType;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraftforge.forgespi.language.ModFileScanData;

public class ModList {
    private static ModList instance;
    private final List<ModFileScanData> scanData = new ArrayList<>();

    private ModList() throws Exception {
        Enumeration<URL> modFiles = ModList.class.getClassLoader().getResources("META-INF/mods.toml");
        while (modFiles.hasMoreElements()) {
            ModFileScanData data = new ModFileScanData();
            List<Path> classes;
            try (Stream<Path> files = Files.walk(Paths.get(modFiles.nextElement().toURI()).getParent().getParent())) {
                classes = files.filter(file -> file.toString().endsWith(".class")).sorted().collect(Collectors.toList());
            }
            for (Path file : classes)
                new ClassReader(Files.readAllBytes(file)).accept(scanner(data), ClassReader.SKIP_CODE);
            scanData.add(data);
        }
    }

    public static synchronized ModList get() {
        try {
            if (instance == null)
                instance = new ModList();
            return instance;
        } catch (Exception e) {
            throw new IllegalStateException("Could not scan the mod files", e);
        }
    }

    public List<ModFileScanData> getAllScanData() {
        return scanData;
    }

    private static ClassVisitor scanner(ModFileScanData data) {
        // Only class and field annotations are recorded here; Forge's scan also records method
        // annotations.
        return new ClassVisitor(Opcodes.ASM9) {
            private Type classType;

            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                classType = Type.getObjectType(name);
            }

            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                return annotation(data, descriptor, ElementType.TYPE, classType, classType.getClassName());
            }

            @Override
            public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
                return new FieldVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String annotationDescriptor, boolean visible) {
                        return annotation(data, annotationDescriptor, ElementType.FIELD, classType, name);
                    }
                };
            }
        };
    }

    private static AnnotationVisitor annotation(ModFileScanData data, String descriptor, ElementType target, Type classType, String member) {
        Map<String, Object> values = new HashMap<>();
        data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), target, classType, member, values));
        // Only plain values are kept; Forge also records enum, array and nested annotation values.
        return new AnnotationVisitor(Opcodes.ASM9) {
            @Override
            public void visit(String name, Object value) {
                values.put(name, value);
            }
        };
    }
}
