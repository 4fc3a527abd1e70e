/*
 * Represents a user-defined function for an interpreter, storing parameter names and body
 * expressions with the scope it was created in. Each call makes a child of that stored scope and
 * binds the parameters to arguments evaluated in the caller's scope. It then runs the body until a
 * ReturnValue appears. copy gives an instance with fresh lists but the same scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ParameterizedFunction extends NamedFunction {
    public final ArrayList bodyExprs;
    public final ArrayList keyNames;
    public final Scope scope;

    public ParameterizedFunction(String name, ArrayList<Value> paramExprs, List<Value> bodyExprs, Scope scope) {
        super(name);
        this.keyNames = new ArrayList();
        this.scope = scope;
        if(!paramExprs.isEmpty()) {
            Iterator<Value> paramExprIter = paramExprs.iterator();
            while(paramExprIter.hasNext()) {
                // Each parameter expression is reduced to its string form, which becomes the name
                // bound in the call scope.
                this.keyNames.add(paramExprIter.next().asString());
            }
        }
        // The body list is copied, so later changes to the list passed in do not alter this
        // function.
        this.bodyExprs = new ArrayList(bodyExprs);
    }

    public ParameterizedFunction(ParameterizedFunction other) {
        super(other.name);
        this.keyNames = new ArrayList(other.keyNames.size());
        this.keyNames.addAll(other.keyNames);
        this.bodyExprs = new ArrayList(other.bodyExprs.size());
        this.bodyExprs.addAll(other.bodyExprs);
        // The scope is shared, not copied, so a copy evaluates its body against the same defining
        // scope.
        this.scope = other.scope;
    }

    @Override  // unnamed.NamedFunction
    public final Value invoke(Scope caller, List args) {
        // The call scope is created from the stored defining scope, not from the caller's scope.
        Scope childScope = this.scope.createChild();
        Evaluator evaluator = ((Evaluator)childScope.evaluator);
        // Arguments are evaluated in the caller's scope; missing ones are undefined.
        for(int index = 0; index < this.keyNames.size(); ++index) {
            String keyName = (String)this.keyNames.get(index);
            Value value = Value.UNDEFINED;
            // Example: keyNames [a, b] with args [x] binds a to the value of x and b to UNDEFINED,
            // and arguments beyond keyNames are never evaluated.
            if(index < args.size()) {
                value = ((Evaluator)caller.evaluator).evaluate(caller, (Value)args.get(index));
            }
            childScope.assign(keyName, value);
        }
        for(Object bodyExpr: this.bodyExprs) {
            Value result = evaluator.evaluate(childScope, ((Value)bodyExpr));
            // A pending result is evaluated once more.
            if(result instanceof PendingValue) {
                result = evaluator.evaluate(childScope, ((Value)bodyExpr));
            }
            // The first ReturnValue ends the call with its wrapped value; any other result is
            // dropped and the next expression runs.
            if((result instanceof ReturnValue)) {
                return ((ReturnValue)result).value;
            }
        }
        // Running past the last expression, or having an empty body, yields UNDEFINED.
        return Value.UNDEFINED;
    }

    @Override  // unnamed.Value
    public final Value copy() {
        return new ParameterizedFunction(this);
    }
}
