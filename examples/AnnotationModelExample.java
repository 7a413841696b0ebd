/*
 * Builds a MapOfMapsModel, defines four properties of different kinds in one namespace and
 * registers a listener that prints every added, removed and changed event. It then runs a fixed
 * sequence of set, unset, add and increment calls and prints a value query, one counter and the
 * model's text dump.
 */
import com.alrarix.tools.model.AbstractAnnotationModel;
import com.alrarix.tools.model.AnnotationModel;
import com.alrarix.tools.model.IAnnotationModelListener;
import com.alrarix.tools.model.Namespace;
import com.alrarix.tools.model.Property;
import com.alrarix.tools.model.properties.ArrayListProperty;
import com.alrarix.tools.model.properties.BasicProperty;
import com.alrarix.tools.model.properties.HashSetProperty;
import com.alrarix.tools.model.properties.NumericProperty;
import com.alrarix.tools.model.storage.MapOfMapsModel;

/**
 * One short example of the annotation model, run as a single source file against the compiled
 * library (see README.md).
 */
public class AnnotationModelExample {

	public static void main(String[] args) {
		MapOfMapsModel model = new MapOfMapsModel();
		// Properties in this namespace print as "ns::color" and so on, as seen in the listener
		// output.
		Namespace ns = new Namespace("ns");
		BasicProperty<Object, String> color = new BasicProperty<Object, String>(ns, "color");
		ArrayListProperty<Object, String> tags = new ArrayListProperty<Object, String>(ns, "tags");
		HashSetProperty<Object, String> owners = new HashSetProperty<Object, String>(ns, "owners");
		// The third argument is the starting value that increment counts from, so the two
		// increments below yield 1 and then 2.
		NumericProperty<Object, Integer> count = new NumericProperty<Object, Integer>(ns, "count", 0);

		// Registered before any change so that it hears every event that follows.
		model.addListener(new IAnnotationModelListener<Object, Object>() {
			public void onAssignmentAdded(AnnotationModel model, Object object, Property<Object, Object> property, Object value) {
				// getId gives a string subject as its own text, so this prints "box".
				System.out.println("added:   " + AbstractAnnotationModel.getId(object) + "." + property + " = " + value);
			}
			public void onAssignmentRemoved(AnnotationModel model, Object object, Property<Object, Object> property, Object value) {
				System.out.println("removed: " + AbstractAnnotationModel.getId(object) + "." + property + " (was " + value + ")");
			}
			public void onAssignmentChanged(AnnotationModel model, Object object, Property<Object, Object> property, Object previousValue, Object newValue) {
				System.out.println("changed: " + AbstractAnnotationModel.getId(object) + "." + property + " " + previousValue + " -> " + newValue);
			}
		});

		// The first set on an unassigned pair reports added, and the next line reports changed red
		// -> blue.
		model.set("box", color, "red");
		model.set("box", color, "blue");
		model.set("ball", color, "blue");
		// Reports removed with the old value blue and leaves ball with no color.
		model.unset("ball", color);
		// A list property keeps insertion order and keeps duplicates.
		model.add("box", tags, "small");
		model.add("box", tags, "light");
		model.add("box", owners, "ann");
		model.increment("box", count);
		model.increment("box", count);
		// With no subject the value is assigned to the model itself.
		model.set(color, "green");

		// Only box's color is still blue because ball's color was unset, so this lists the single
		// box.ns::color = blue.
		System.out.println("of value blue: " + model.getAssignmentsOfValue("blue"));
		System.out.println("box count: " + model.get("box", count));
		// Prints one block per subject, such as "box {", one tab-indented property line per
		// assignment and "}".
		System.out.print(model);
	}
}
