package app.calc;

import java.util.Iterator;

import com.fathzer.soft.javaluator.DoubleEvaluator;
import com.fathzer.soft.javaluator.Function;
import com.fathzer.soft.javaluator.Parameters;

public final class ScientificFunctions extends DoubleEvaluator{
	public final static Function sqrt=new Function("sqrt",1,1),cbrt=new Function("cbrt",1,1),asind=new Function("asind",1,1),acosd=new Function("acosd",1,1),atand=new Function("atand",1,1);
	public final static Parameters parameters = DoubleEvaluator.getDefaultParameters();
	// register the extra functions with the default parameters
	static{parameters.add(sqrt);parameters.add(cbrt);parameters.add(asind);parameters.add(acosd);parameters.add(atand);}
	public ScientificFunctions(){super(parameters);};
	@Override
	public final Double evaluate(Function expressionFunction,Iterator<Double> iterator,Object evaluationContext){
		// Matching is by identity, so only these static instances are handled here, each reading
		// one argument; anything else goes to super.evaluate.
		if(expressionFunction==sqrt){
			return Math.sqrt(iterator.next());
		}else if(expressionFunction==cbrt){
            return Math.cbrt(iterator.next());
		}else if(expressionFunction==asind){
			// asin returns radians; converting gives degrees, so asind(1) is 90. Inputs outside
			// -1..1 give NaN.
			return Math.toDegrees(Math.asin(iterator.next()));
		}else if(expressionFunction==acosd){
			return Math.toDegrees(Math.acos(iterator.next()));
		}else if(expressionFunction==atand){
			return Math.toDegrees(Math.atan(iterator.next()));
		}else{
			return super.evaluate(expressionFunction,iterator,evaluationContext);
		}
	}
}
