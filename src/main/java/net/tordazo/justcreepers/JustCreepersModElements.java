/*
 * Finds each class tagged with ModElement.Tag in Forge's scan data and creates it through its
 * JustCreepersModElements constructor. It then sorts them by sortid and calls initElements on
 * each, so the two public lists are complete only once the constructor returns.
 */
package net.tordazo.justcreepers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import org.objectweb.asm.Type;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * Creates every class tagged as a mod element, found in Forge's scan data, and runs their
 * initElements in sortid order. The elements fill the entity and item lists that the mod
 * registers later.
 */
public class JustCreepersModElements {
	/**
	 * These hold suppliers, so JustCreepersMod builds each value only inside the matching registry
	 * event.
	 */
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	private final List<ModElement> elements = new ArrayList<>();

	public JustCreepersModElements() {
		try {
			for (ModFileScanData scanData : ModList.get().getAllScanData())
				for (ModFileScanData.AnnotationData annotationData : scanData.getAnnotations())
					if (annotationData.getAnnotationType().equals(Type.getType(ModElement.Tag.class)))
						elements.add((ModElement) Class.forName(annotationData.getClassType().getClassName())
								.getConstructor(JustCreepersModElements.class).newInstance(this));
		} catch (ReflectiveOperationException e) {
			// A missing class, a missing constructor or a constructor that throws aborts loading
			// as an unchecked exception.
			throw new RuntimeException(e);
		}
		// The sort is stable, so elements with equal sortid keep the order the scan found them in.
		elements.sort(Comparator.comparingInt(element -> element.sortid));
		elements.forEach(ModElement::initElements);
	}

	public List<ModElement> getElements() {
		return elements;
	}

	public static abstract class ModElement {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final JustCreepersModElements elements;
		protected final int sortid;

		/**
		 * Each tagged subclass needs a public constructor taking only JustCreepersModElements,
		 * since getConstructor looks up exactly that signature.
		 */
		public ModElement(JustCreepersModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public abstract void initElements();
	}
}
